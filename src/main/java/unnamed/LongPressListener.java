/*
 * Gesture callback for long presses over a RecyclerView child that has a view holder. On such a
 * press it records the press point as the host TouchHelper's starting position and sets its drag
 * deltas to zero. It acts only while enabled, and only when the pressing pointer is the host's
 * active pointer.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public boolean enabled = true;
    public final TouchHelper host;

    /**
     * Accepting every down event keeps the detector delivering the rest of the gesture, including
     * the long press.
     */
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    public LongPressListener(TouchHelper helper) {
        this.host = helper;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        TouchHelper touchHelper = this.host;
        if (this.enabled) {
            View childView = touchHelper.findChildViewUnder(motionEvent);
            if (childView != null && touchHelper.recyclerView.getChildViewHolder(childView) != null) {
                View recyclerView = touchHelper.recyclerView;
                // Proceeds only when the direction-adjusted flags have a bit inside the mask.
                if ((ItemTouchCallback.toAbsoluteFlags(196611, recyclerView.getLayoutDirection()) & 16711680) != 0) {
                    int pointerId = motionEvent.getPointerId(0);
                    int i = touchHelper.activePointerId;
                    if (pointerId == i) {
                        int pointerIndex = motionEvent.findPointerIndex(i);
                        float f = motionEvent.getX(pointerIndex);
                        float f2 = motionEvent.getY(pointerIndex);
                        touchHelper.initialX = f;
                        touchHelper.initialY = f2;
                        touchHelper.dx = 0.0f;
                        touchHelper.dy = 0.0f;
                    }
                }
            }
        }
    }
}
