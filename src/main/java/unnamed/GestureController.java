package unnamed;

/**
 * Pinch zoom and pan of a frozen review panel's viewport. screenOrigin gives the container's
 * position on screen; onViewportChanged and onZoomChanged run when the viewport moves or scales.
 * Taps go on to the touch handler.
 */
public final class GestureController {
    public final HostActivity activity;
    public final ReviewViewport viewport;
    public final SelectionTouchHandler touchHandler;
    public final ey0 screenOrigin;
    public final ey0 onViewportChanged;
    public final ey0 onZoomChanged;
    /** True while a pinch or pan is in progress. */
    public boolean tracking;

    public GestureController(HostActivity activity, ReviewViewport viewport, SelectionTouchHandler touchHandler,
            ey0 screenOrigin, ey0 onViewportChanged, ey0 onZoomChanged) {
        this.activity = activity;
        this.viewport = viewport;
        this.touchHandler = touchHandler;
        this.screenOrigin = screenOrigin;
        this.onViewportChanged = onViewportChanged;
        this.onZoomChanged = onZoomChanged;
    }

    /** Ends the gesture in progress, if any; the viewport keeps its place. */
    public final void cancel() {
        this.tracking = false;
    }
}
