/*
 * Enumerates two selection modes, NONE and CARD_STACK, with no data.
 */
package unnamed;

public enum SelectionMode {
    NONE,
    CARD_STACK
}
