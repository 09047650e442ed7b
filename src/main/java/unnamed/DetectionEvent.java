package unnamed;

/**
 * An event of the second screen's detection stream: a detection found, one updated, or its end.
 */
public interface DetectionEvent {
}
