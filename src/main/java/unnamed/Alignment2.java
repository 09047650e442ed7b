/*
 * Enumerates two alignment values, LEFT and CENTER, with no extra data.
 */
package unnamed;

public enum Alignment2 {
    LEFT,
    CENTER
}
