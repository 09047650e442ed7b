package unnamed;

/**
 * What the second screen shows: nothing, or the translation. Read as the host's screen target, a
 * detection's screen and the overlay info.
 */
public enum TranslationStage {
    NONE,
    TRANSLATION
}
