/*
 * Contract for touch handling: intercept decisions, motion delivery, and switching touch on or
 * off.
 */
package unnamed;

import android.view.MotionEvent;

public interface MagnifierTouchHandler {
    boolean onTouchIntercept(MotionEvent event);
    void onMotion(MotionEvent event);
    void setTouchEnabled(boolean enabled);
}
