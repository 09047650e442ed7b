package unnamed;

/**
 * A detection updated for the second screen.
 */
public final class DetectionUpdated implements DetectionEvent {
    public final ScreenDetection detection;

    public DetectionUpdated(ScreenDetection detection) {
        this.detection = detection;
    }
}
