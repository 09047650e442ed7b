package unnamed;

/**
 * Five possible drag targets, with NONE meaning nothing is grabbed.
 */
public enum DragTarget {
    LEFT_HANDLE,
    RIGHT_HANDLE,
    PAN,
    ARROW,
    NONE
}
