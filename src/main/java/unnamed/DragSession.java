package unnamed;

/**
 * Moving a detached window. side is the screen edge the window is being pulled onto, if any, and
 * anchorY the finger's raw height, used to place the edge icon on drop.
 */
public final class DragSession extends WindowGesture {
    public Side side;
    public int anchorY;

    public DragSession(FrameRect startBounds) {
        super(startBounds);
    }
}
