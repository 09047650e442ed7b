/*
 * Accumulates bytes in an array that can be longer than the count of valid bytes kept in size;
 * snapshot copies just the first size bytes, and length reports size.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends GrowableBuffer {
    public byte[] data;
    public int size;

    @Override
    public final Object snapshot() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        byte[] currentData = this.data;
        int neededCapacity = minCapacity;
        
        if (currentData.length >= neededCapacity) {
            return;
        }

        // Grow to at least double the current length
        int newCapacityBound = currentData.length << 1;
        
        // For example, length 16 needing 20 grows to 32, needing 40 grows to 40, and an empty
        // array grows straight to the needed size; size itself is left unchanged here.
        int targetSize = Math.max(newCapacityBound, neededCapacity);
        
        this.data = Arrays.copyOf(currentData, targetSize);
    }

    @Override
    public final int length() {
        return this.size;
    }
}
