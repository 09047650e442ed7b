package unnamed;

import android.view.View;

/**
 * A long click that runs a settings row's action and consumes the event.
 */
public final class CallbackLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Supplier action;

    public CallbackLongClickListener(int kind, Supplier action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.action.invoke();
        return true;
    }
}
