package unnamed;

/**
 * A translation that reached a result, as one of the states the results panel and the overlay
 * show; the second screen shows it too.
 */
public abstract class TranslationOutcome2 extends DetectionFound {
}
