package unnamed;

/**
 * A detection found for the second screen: a translation that reached a result (TranslationOutcome2)
 * is one, keyed by itself.
 */
public class DetectionFound implements DetectionEvent {
    public final ScreenDetection detection;

    public DetectionFound(ScreenDetection detection) {
        this.detection = detection;
    }

    protected DetectionFound() {
        this.detection = new ScreenDetection(this, null);
    }
}
