package unnamed;

/** How a detached window may be dragged from where the touch went down. */
public enum DragMode {
    NONE,
    SIDEWAYS_ONLY,
    ANY_DRAG
}
