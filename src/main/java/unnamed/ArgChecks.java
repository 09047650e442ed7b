/*
 * Scans the first i array slots in order and raises a null-pointer error naming the index of the
 * first null slot it finds.
 */
package unnamed;

public abstract class ArgChecks {
    public static void checkNoNulls(int i, Object[] objArr) {
        int i2 = 0;
        while (i2 < i) {
            if (objArr[i2] == null) {
                ThrowHelper.throwNullPointer(AdapterRegistry.indexMessage(i2, "at index "));
                return;
            }
            i2++;
        }
    }
}
