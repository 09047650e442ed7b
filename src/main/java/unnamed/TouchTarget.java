package unnamed;

import android.view.MotionEvent;

/** What a frozen review panel's gestures hand touches on to when they don't pan: the selection touch handler. */
public interface TouchTarget {
    boolean dispatch(MotionEvent event);

    void cancel();
}
