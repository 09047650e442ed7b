package unnamed;

/**
 * The request of a card export made from an overlay: the display its sheet is shown on.
 */
public final class RequestCallback {
    public final int displayId;

    public RequestCallback(int displayId) {
        this.displayId = displayId;
    }
}
