package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touch listener of the ask section's question field. The overlay window cannot take focus until
 * the field asks for it, so a touch on the unfocused field focuses it (the focus listener makes the
 * window focusable) and, when the finger lifts, shows the keyboard. pending holds whether the
 * current touch did that.
 */
public final class InputTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SerializableFlag pending;
    public final AskSectionController owner;

    public InputTouchListener(int kind, SerializableFlag pending, AskSectionController owner) {
        this.kind = kind;
        this.pending = pending;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.pending.flag = !view.isFocused();
            if (this.pending.flag) {
                view.requestFocus();
            }
        } else if (action == MotionEvent.ACTION_UP && this.pending.flag) {
            this.pending.flag = false;
            InputMethodManager imm = this.owner.context.getSystemService(InputMethodManager.class);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            this.pending.flag = false;
        }
        return false;
    }
}
