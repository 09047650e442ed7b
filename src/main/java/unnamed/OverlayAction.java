package unnamed;

/**
 * What the second-screen host does for a detection event; ResultDelegate.onEvent dispatches on the ordinal.
 */
public enum OverlayAction {
    NONE,
    HIDE,
    FILL,
    PRESENT
}
