/*
 * A view of a contiguous range of a backing ValueSet, starting at offset and size elements long.
 * Reads and nested ranges add offset to reach the backing list, and the backing array is shared
 * rather than copied.
 */
package unnamed;

public final class ImmutableSubList2 extends ValueSet {

    public final ValueSet backing;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList2(ValueSet backing, int offset, int size) {
        super(3);
        this.backing = backing;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int totalSize() {
        return backing.getBackingEnd() + offset + size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's size, not the backing list's, so index 3 fails
        // in a view of size 3 even when the backing list is longer.
        RangeChecks.checkIndex(index, size);
        return backing.get(index + offset);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final int getBackingEnd() {
        return backing.getBackingEnd() + offset;
    }

    @Override
    public final Object[] backingArray() {
        return backing.backingArray();
    }

    @Override
    public final ValueSet subList(int i, int j) {
        RangeChecks.checkRange(i, j, size);
        // Ranges map straight onto the backing list: range 1..3 of a view at offset 4 becomes 5..7
        // there, so no chain of views builds up.
        return backing.subList(i + offset, j + offset);
    }
}
