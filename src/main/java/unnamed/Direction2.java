/*
 * Names the four screen directions as enum constants.
 */
package unnamed;

public enum Direction2 {
    UP,
    DOWN,
    LEFT,
    RIGHT;

    private Direction2() {

    }

}
