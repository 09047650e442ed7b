package unnamed;

/** The overlay icon gesture an input binding answers to. */
public enum GestureType {
    HOLD,
    TAP
}
