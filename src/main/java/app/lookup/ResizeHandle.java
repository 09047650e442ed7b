package app.lookup;

/**
 * Names a grab region: none, the middle, four edges or four corners.
 */
public enum ResizeHandle {
    NONE,
    MIDDLE,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
