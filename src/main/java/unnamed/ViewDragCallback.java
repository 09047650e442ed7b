/*
 * Base callback for dragging a child view. Subclasses must decide capture, clamp horizontal and
 * vertical positions, and react to drag-state changes, moves and release velocity. Capture
 * notification and both drag-range queries default to doing nothing or returning zero.
 */
package unnamed;

import android.view.View;

public abstract class ViewDragCallback {
    /**
     * Empty by default; override to react when a child is captured.
     */
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getDragRange() {
        return 0;
    }
}
