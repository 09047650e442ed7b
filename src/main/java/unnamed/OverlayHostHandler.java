package unnamed;

/** What the popup controller does with a sheet host (OverlayHost2) handed back to it. */
public interface OverlayHostHandler {
    void handle(OverlayHost2 host);
}
