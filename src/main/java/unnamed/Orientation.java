package unnamed;

/**
 * Writing direction of a recognised text line or block.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
