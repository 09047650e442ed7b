/*
 * Two-valued marker for a left or right side.
 */
package app.lookup;

public enum Side {
    LEFT, RIGHT
}
