package unnamed;

import android.view.View;

/**
 * What gamepad and keyboard navigation can focus: a view, whether key presses go to the view
 * itself, and the click action that replaces the view's own click, if any.
 */
public abstract class FocusableItem implements FocusItem {
    public final View view;
    public final boolean forwardsKeys;
    public final ClickAction clickAction;

    public FocusableItem(View view, boolean forwardsKeys, ClickAction clickAction) {
        view.getClass();
        this.view = view;
        this.forwardsKeys = forwardsKeys;
        this.clickAction = clickAction;
    }
}
