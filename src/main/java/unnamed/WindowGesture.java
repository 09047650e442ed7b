package unnamed;

/**
 * A drag on a detached window, started at the window's bounds: moving it (DragSession) or
 * resizing it from a corner (CornerDrag).
 */
public abstract class WindowGesture {
    public final FrameRect startBounds;

    public WindowGesture(FrameRect startBounds) {
        startBounds.getClass();
        this.startBounds = startBounds;
    }
}
