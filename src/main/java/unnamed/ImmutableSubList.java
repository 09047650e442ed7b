/*
 * Read-only view of a window of a parent collection. It shares the parent's backing array and maps
 * every index by adding offset, so elements are reached through the parent.
 */
package unnamed;

public final class ImmutableSubList extends ValueCollectionBase {
    public final ValueCollectionBase parentList;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList(ValueCollectionBase parentList, int offset, int size) {
        super(0);
        this.parentList = parentList;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int totalSize() {
        // End position of the window in the backing array: with parent start 0, offset 2 and size
        // 3, this is 5.
        return this.parentList.parentSize() + this.offset + this.size;
    }

    @Override
    public final int parentSize() {
        return this.parentList.parentSize() + this.offset;
    }

    @Override // unnamed.ValueCollectionBase
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override // unnamed.ValueCollectionBase
    public final ValueCollectionBase subList(int i, int i2) {
        position.range(i, i2, this.size);
        int i3 = this.offset;
        // Rebased onto the parent instead of wrapping this view: with offset 2, subList(1, 3)
        // becomes parent.subList(3, 5).
        return this.parentList.subList(i + i3, i2 + i3);
    }

    @Override // unnamed.ValueCollectionBase, java.util.List
    public final Object get(int i) {
        // The index is checked against this view's size, so indexes past the window fail even when
        // the parent holds more elements.
        position.checkElementIndex(i, this.size);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
