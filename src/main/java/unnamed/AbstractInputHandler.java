/*
 * Declares an abstract subclass of i0 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractInputHandler extends i0 {
}
