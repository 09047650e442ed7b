/*
 * Five import error kinds, kept in a fixed declaration order.
 */
package unnamed;

public enum ImportError {
    UNSUPPORTED,
    PASSWORD_PROTECTED,
    CORRUPT,
    EMPTY,
    MIXED_SELECTION;
}
