package unnamed;

/**
 * What started a drag of the pill: a hold that turned into a drag.
 */
public enum DragCause {
    HOLD_INTO_DRAG
}
