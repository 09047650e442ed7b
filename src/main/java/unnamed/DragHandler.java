package unnamed;

import android.view.MotionEvent;

/**
 * The floating button at a screen edge, as the swipe hint hands it the gesture: the hint shows it
 * again, lets a hold on it start a drag, and forwards the touches that landed on the icon.
 */
public interface DragHandler {
    void setAlpha(float alpha);

    void setHoldStartsDrag(boolean holdStartsDrag);

    boolean onTouchEvent(MotionEvent event);

    /** Places the button for the display as it is when no drag is under way. */
    void applyLayout(DisplayEnv displayEnv, android.view.WindowManager.LayoutParams params);

    /** Redraws the button, as its settle animation ends. */
    void invalidate();

    /** Ends the drag once the button has settled. */
    void finishDrag();
}
