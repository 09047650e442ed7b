package unnamed;

/** A tracked camera frame: its lock state and the scale of its regions against the frame. */
public final class TrackingFrame {
    public LockState lockState;
    public float scaleFactor;
}
