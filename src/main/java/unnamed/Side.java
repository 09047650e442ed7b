/*
 * Two-value enum naming the left or right side.
 */
package unnamed;

public enum Side {
    LEFT,
    RIGHT,
}
