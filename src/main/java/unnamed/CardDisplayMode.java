/*
 * Fixed set of three card display modes, compared by identity.
 */
package unnamed;

public enum CardDisplayMode {
    ANKI,
    HIDE,
    SHOW;
}
