/*
 * Swallows every touch event by returning true, so touches stop at the view it is set on.
 */
package app.lookup;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
