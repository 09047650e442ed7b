/*
 * Read-only window onto another AbstractImmutableList that maps each index to parent index offset
 * + index without copying.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractImmutableList implements RandomAccess {
    public final AbstractImmutableList parent;
    public final int offset;
    public final int size;

    public SubList(AbstractImmutableList parent, int offset, int toIndex) {
        super(0);
        this.parent = parent;
        this.offset = offset;
        // The range is checked against the parent's size before size is set, so an invalid window
        // throws during construction.
        RangeChecks.checkSubRange(offset, toIndex, parent.getSize());
        this.size = toIndex - offset;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final int elementCount() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int i = this.size;
        if (index >= 0 && index < i) {
            // With offset 3, get(2) reads parent.get(5).
            return this.parent.get(this.offset + index);
        }
        OperationHelper.throwOutOfBounds(CommonHelpers.concatWithInts("index: ", index, i, ", size: "));
        return null;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkSubRange(fromIndex, toIndex, this.size);
        // Nested windows point at the original parent with added offsets: offset 3 and subList(1,
        // 4) give parent range 4 to 7.
        return new SubList(this.parent, this.offset + fromIndex, this.offset + toIndex);
    }
}
