/*
 * A growable int array. The wrapped slice keeps the storage in data and the count of used slots in
 * length. add grows the storage before it writes, while set writes straight into the array.
 */
package unnamed;

public final class IntBuffer {
    public final IntArraySlice buffer = new IntArraySlice();

    public final void add(int value) {
        IntArraySlice slice = this.buffer;
        // Capacity is raised to length + 1 before the write, so data[index] stays in range.
        ensureCapacity(slice.length + 1);
        int[] data = slice.data;
        int index = slice.length;
        slice.length = index + 1;
        data[index] = value;
    }

    public final void ensureCapacity(int capacity) {
        IntArraySlice slice = this.buffer;
        // The array returned by IntArrays.grow replaces data, so later writes go to the grown
        // storage.
        slice.data = IntArrays.grow(capacity, slice.data);
    }

    public final void set(int index, int value) {
        // This is checked only against the array's capacity, not against length, so it can write
        // into slots that add has not filled yet.
        this.buffer.data[index] = value;
    }

    @Override
    public final boolean equals(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int hashCode() {
        throw new UnsupportedOperationException();
    }
}
