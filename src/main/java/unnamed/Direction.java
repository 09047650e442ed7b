/*
 * Four directions, up, down, left and right, with ordinals in that declared order.
 */
package unnamed;

public enum Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
