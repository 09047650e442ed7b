package unnamed;

/**
 * A detection found for the second screen.
 */
public final class DetectionFound implements DetectionEvent {
    public final ScreenDetection detection;

    public DetectionFound(ScreenDetection detection) {
        this.detection = detection;
    }
}
