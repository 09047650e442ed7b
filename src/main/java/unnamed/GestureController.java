package unnamed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * Pinch zoom and pan of a frozen review panel's viewport (transform). ScreenEventHandler kind 0
 * runs the touches through it, ScaleListener mode 0 zooms around the pinch focus. sizeSource gives
 * the container's position on screen, onTransformChanged runs when the viewport moves or scales and
 * endAction when a gesture ends. Touches that don't pan go on to the target.
 */
public final class GestureController {
    public final HostActivity activity;
    public final ReviewViewport transform;
    public final TouchTarget target;
    public final ey0 sizeSource;
    public final ey0 onTransformChanged;
    public final ey0 endAction;
    public final int touchSlop;
    public final ScaleGestureDetector scaleDetector;
    public TouchPassthroughMode mode = TouchPassthroughMode.NONE;
    public boolean passthroughActive;
    public boolean multiTouch;
    public boolean dragging;
    public MotionEvent downEvent;
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public float lastRawY;

    public GestureController(HostActivity activity, ReviewViewport transform, TouchTarget target,
            ey0 sizeSource, ey0 onTransformChanged, ey0 endAction) {
        this.activity = activity;
        this.transform = transform;
        this.target = target;
        this.sizeSource = sizeSource;
        this.onTransformChanged = onTransformChanged;
        this.endAction = endAction;
        this.touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        this.scaleDetector = new ScaleGestureDetector(activity, new ScaleListener(0, this));
    }

    /** Ends the gesture in progress, if any; the viewport keeps its place. */
    public final void cancel() {
        this.mode = TouchPassthroughMode.NONE;
        this.passthroughActive = false;
        MotionEvent down = this.downEvent;
        if (down != null) {
            down.recycle();
        }
        this.downEvent = null;
    }
}
