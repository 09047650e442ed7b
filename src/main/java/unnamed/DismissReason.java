package unnamed;

/** Why an overlay panel or popup went away. */
public enum DismissReason {
    USER,
    SYSTEM,
    PAGE,
    LIFECYCLE_PAUSE
}
