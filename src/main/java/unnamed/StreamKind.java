package unnamed;

/**
 * What a screen-capture stream shows: UNKNOWN before it is probed, CLEAN when it holds the shared
 * app only, CONTAMINATED when the app's own overlays are mirrored into it.
 */
public enum StreamKind {
    UNKNOWN,
    CLEAN,
    CONTAMINATED
}
