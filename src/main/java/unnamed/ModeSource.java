package unnamed;

/**
 * Where a word picked in a capture is shown besides the result screen: inline in the overlay of
 * its display, or nowhere (DefaultModeSource), in which case TranslationResultActivity opens.
 */
public interface ModeSource {
    /**
     * Shows the page that buildPage makes for the overlay's ViewHostDelegate, over the capture's
     * screenshot; false when there is no overlay to show it in.
     */
    boolean presentInline(String screenshotPath, Transformer buildPage);

    /** Hides the overlay before the result screen starts. */
    void hide();
}
