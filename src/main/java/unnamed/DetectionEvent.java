package unnamed;

/**
 * An event of the second screen's detection stream: a detection found, one updated, or its end.
 * It is one of the results panel's states (OverlayEvent), which ResultsController.render hands on.
 */
public interface DetectionEvent extends OverlayEvent {
}
