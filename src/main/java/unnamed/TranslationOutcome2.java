package unnamed;

/**
 * A translation that reached a result, as one of the states the results panel and the overlay
 * show.
 */
public abstract class TranslationOutcome2 implements OverlayEvent {
}
