package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvirix.ui.DictionaryLookupActivity;

/**
 * Watches the search field of a lookup screen: the clear button shows only while the field holds
 * text, and kind 1 (the dictionary search screen) looks the text up as it changes.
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
        if (this.kind == 1) {
            DictionaryLookupActivity activity = (DictionaryLookupActivity) this.owner;
            ((SegmentationViewModel) activity.viewModel.getValue()).search(activity, s != null ? s.toString() : "");
        }
    }
}
