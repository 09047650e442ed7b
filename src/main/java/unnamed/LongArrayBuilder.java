/*
 * Collects longs in a growable array and copies the filled prefix into an ImmutableLongArray.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends GrowableBuffer {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        return new ImmutableLongArray(Arrays.copyOf(this.values, this.size));
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        long[] oldData = this.values;
        if (oldData.length < minCapacity) {
            // The new capacity is the larger of minCapacity and twice the old length. For example,
            // length 4 needing 5 grows to 8, and needing 10 grows to 10.
            int newCapacity = oldData.length * 2;
            if (minCapacity < newCapacity) {
                minCapacity = newCapacity;
            }
            this.values = Arrays.copyOf(oldData, minCapacity);
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
