// Stand-in for kotlin.collections.ReversedListReadOnly's list iterator (an internal anonymous class of the Kotlin stdlib): walks the wrapped list backwards.
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator {
    public final SwitchableList list;
    public final ListIterator delegate;
    public final ListIterator listIterator;

    public ReversedListIterator(SwitchableList list, int index) {
        this.list = list;
        int size = list.elementCount();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + size + "].");
        }
        this.delegate = ((List) list.source).listIterator(size - index);
        this.listIterator = this.delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.previous();
    }

    @Override
    public final int nextIndex() {
        return this.list.elementCount() - 1 - this.delegate.previousIndex();
    }

    @Override
    public final Object previous() {
        return this.delegate.next();
    }

    @Override
    public final int previousIndex() {
        return this.list.elementCount() - 1 - this.delegate.nextIndex();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
