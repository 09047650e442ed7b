/*
 * Checks the first n array slots for null and reports the first null index through describeIndex;
 * n beyond the array length throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class Preconditions3
{
    public static final void checkNonNullElements(final int n, final Object[] array) {
        for (int i = 0; i < n; ++i) {
            if (array[i] == null) {
                ThrowHelper.throwNullPointer(AdapterRegistry.describeIndex(i, "at index "));
                break;
            }
        }
    }
    
}
