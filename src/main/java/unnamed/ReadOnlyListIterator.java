/*
 * A two-way list iterator over a ValueSetBase that cannot change it. The cursor sits between
 * elements: next reads the element after it and advances, previous steps back and reads, and add
 * and set throw. The size is fixed at construction.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends ImmutableList2 implements ListIterator {
    /**
     * Captured once, so later changes to the list's size are not seen by hasNext.
     */
    public final int size;
    public int cursor;
    public final ValueSetBase list;
    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            cursor++;
            // The cursor advances first and then cursor - 1 is read, so after next() the cursor
            // points past the returned element.
            return getItem(this.cursor - 1);
        } else {
            ErrorThrowers.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            cursor--;
            // Calling previous right after next returns the same element.
            return getItem(this.cursor);
        } else {
            ErrorThrowers.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyListIterator(ValueSetBase list, int index) {
        super(3);
        int size = list.size();
        // The index may equal the size, which places the cursor after the last element; e.g. size
        // 3 allows 0 to 3.
        if (index < 0 || index > size) {
            OperationHelper.throwOutOfBounds(BoundsMessages.outOfBoundsMessage(index, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }
}
