/*
 * Fixed-length list view over a shared array, with bounds checked against length.
 */
package unnamed;

import java.util.Objects;

public final class SubsetList extends CachedView {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SubsetList(Object[] elements, int offset, int length) {
        super(2);
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    // Reads every second slot of the backing array, starting at the offset.
    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, length);
        // Example: offset 1 and index 3 read slot 7; a null slot throws NullPointerException.
        return Objects.requireNonNull(elements[(i + i) + offset]);
    }

    @Override
    public final int size() {
        return length;
    }
}
