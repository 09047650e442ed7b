package unnamed;

import android.view.View;

/**
 * Focus listener of the ask section's question field: the host learns of every change, and the
 * keyboard goes when the field loses focus.
 */
public final class InputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final AskSectionController owner;

    public InputFocusListener(int kind, AskSectionController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AskSectionController owner = this.owner;
        owner.callback.onQuestionFocusChanged();
        if (!hasFocus) {
            owner.hideKeyboard();
        }
    }
}
