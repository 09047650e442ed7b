package unnamed;

/**
 * A state of the translation shown in the results panel and the overlay: idle, a status, a
 * request under way (SceneRequest), a loaded result, an error.
 */
public interface OverlayEvent {
}
