package unnamed;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The floating icon: the app's round launcher icon in an overlay window of its own at a screen
 * edge. The swipe hint shows it again, lets a hold on it start a drag and forwards the touches that
 * landed on it; the quick menu is placed beside it from its window params, size and edge.
 */
public class DragHandler extends FrameLayout {
    public final int viewSizePx;
    public HorizontalSide currentEdge = HorizontalSide.RIGHT;
    /** The params of its window, as last laid out. */
    public WindowManager.LayoutParams params;
    public boolean holdStartsDrag;

    public DragHandler(Context context, int viewSizePx) {
        super(context);
        this.viewSizePx = viewSizePx;
        addView(LauncherIconFrame.createLauncherIconFrame(context, viewSizePx), new FrameLayout.LayoutParams(viewSizePx, viewSizePx));
    }

    public final WindowManager.LayoutParams getParams() {
        return this.params;
    }

    public final int getViewSizePx() {
        return this.viewSizePx;
    }

    public final HorizontalSide getCurrentEdge() {
        return this.currentEdge;
    }

    public final void setHoldStartsDrag(boolean holdStartsDrag) {
        this.holdStartsDrag = holdStartsDrag;
    }

    /** Places the icon for the display as it is when no drag is under way: at its edge, at its height. */
    public final void applyLayout(DisplayEnv displayEnv, WindowManager.LayoutParams params) {
        this.params = params;
        // 51 is Gravity.TOP | Gravity.LEFT: x and y are the icon's top-left corner on the display.
        params.gravity = 51;
        params.x = this.currentEdge == HorizontalSide.LEFT ? 0 : displayEnv.geometry.width - this.viewSizePx;
    }

    /** Ends the drag once the button has settled. */
    public final void finishDrag() {
    }
}
