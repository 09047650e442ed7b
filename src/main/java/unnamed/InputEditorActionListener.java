package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's send key (the field's imeOptions) submits the ask section's question. */
public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final AskSectionController owner;

    public InputEditorActionListener(int kind, AskSectionController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 4 is EditorInfo.IME_ACTION_SEND.
        if (actionId == 4) {
            this.owner.submitQuestion();
            return true;
        }
        return false;
    }
}
