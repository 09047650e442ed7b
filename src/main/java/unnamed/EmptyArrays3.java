/*
 * Shares one zero-length BinarySerializer array with callers that need an empty one.
 */
package unnamed;

public abstract class EmptyArrays3 {
    public static final BinarySerializer[] MODULE_ARRAY_EMPTY = new BinarySerializer[0];
}
