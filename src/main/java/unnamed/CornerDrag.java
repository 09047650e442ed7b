package unnamed;

/** Resizing a detached window from one of its bottom corners. */
public final class CornerDrag extends WindowGesture {
    public final ButtonCorner corner;

    public CornerDrag(FrameRect startBounds, ButtonCorner corner) {
        super(startBounds);
        corner.getClass();
        this.corner = corner;
    }
}
