package unnamed;

/** Why an overlay panel or popup went away. */
public enum DismissReason implements tj0 {
    USER,
    SYSTEM,
    PAGE,
    LIFECYCLE_PAUSE,
    LANGUAGE_CHANGED
}
