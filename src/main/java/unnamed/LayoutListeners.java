package unnamed;

import android.view.View;

public final class LayoutListeners implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutListeners(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the badge's screen offset and the visible display frame of the view it is attached to. */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TextBadgeDrawable drawable = (TextBadgeDrawable) this.target;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        drawable.offsetX = location[0];
        v.getWindowVisibleDisplayFrame(drawable.badgeBounds);
    }
}
