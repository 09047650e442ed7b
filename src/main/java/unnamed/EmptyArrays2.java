/*
 * Holds one shared zero-length int array that callers can reuse instead of allocating a new one.
 */
package unnamed;

public abstract class EmptyArrays2 {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
}
