package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the search field of a lookup screen: the clear button shows only while the field holds
 * text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final View clearButton;
    public final Object owner;
    public final int kind;

    public SearchTextWatcher(View clearButton, Object owner, int kind) {
        this.clearButton = clearButton;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.clearButton.setVisibility(s == null || s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
