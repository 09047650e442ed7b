package unnamed;

import com.lorvirix.model.OcrProvenance;

/**
 * A state of the results panel that holds a saved screenshot: where its text came from and the
 * picture's path, which a re-read starts from.
 */
public final class ScreenshotState implements OverlayEvent {
    public final OcrProvenance provenance;
    public final String screenshotPath;

    public ScreenshotState(OcrProvenance provenance, String screenshotPath) {
        this.provenance = provenance;
        this.screenshotPath = screenshotPath;
    }
}
