package unnamed;

import android.view.View;

/**
 * A click listener that runs a no-argument action (kind 9: the frozen panel's "remove region"
 * label runs its remove action).
 */
public final class ClickRelay implements View.OnClickListener {
    public final int kind;
    public final ey0 action;

    public ClickRelay(int kind, ey0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.a();
    }
}
