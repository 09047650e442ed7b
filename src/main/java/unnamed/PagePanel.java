package unnamed;

/**
 * Takes the page content of a capture sheet in place of its box overlay: show accepts or declines
 * a capture, update replaces an accepted one, clear drops it.
 */
public interface PagePanel {
    boolean show(OneShotOverlayData capture);

    void update(OneShotOverlayData capture);

    void clear();
}
