package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Text watcher of the ask section's question field: the send button follows the text. */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final AskSectionController owner;

    public InputTextWatcher(int kind, AskSectionController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.owner.updateSendButton();
    }
}
