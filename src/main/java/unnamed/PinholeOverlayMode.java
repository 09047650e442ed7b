package unnamed;

/**
 * The capture of one display: the display's id and the running number of its frames.
 */
public final class PinholeOverlayMode {
    public final int displayId;
    public int sequence;

    public PinholeOverlayMode(int displayId) {
        this.displayId = displayId;
    }
}
