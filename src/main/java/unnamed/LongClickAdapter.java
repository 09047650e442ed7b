package unnamed;

import android.view.View;

/** Merged long-click listeners; kind 1 runs the action and consumes the long click. */
public final class LongClickAdapter implements View.OnLongClickListener {
    public final int kind;
    public final ActionCallback action;

    public LongClickAdapter(int kind, ActionCallback action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.action.invoke();
        return true;
    }
}
