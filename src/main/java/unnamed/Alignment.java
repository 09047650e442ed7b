package unnamed;

/**
 * Alignment of translated text inside its box: LOW is the start edge (left or top), HIGH the end
 * edge.
 */
public enum Alignment {
    LEFT,
    CENTER,
    LOW,
    HIGH
}
