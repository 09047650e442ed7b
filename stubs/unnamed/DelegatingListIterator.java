// Stand-in for kotlin.collections.ReversedList's list iterator (an internal anonymous class of the Kotlin stdlib): walks the backing list backwards and writes through to it.
package unnamed;

import java.util.ListIterator;

public final class DelegatingListIterator implements ListIterator {
    public final DelegatingMutableList list;
    public final ListIterator delegate;

    public DelegatingListIterator(DelegatingMutableList list, int index) {
        this.list = list;
        int size = list.items.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + size + "].");
        }
        this.delegate = list.items.listIterator(size - index);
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
        return this.list.items.size() - 1 - this.delegate.previousIndex();
    }

    @Override
    public final Object previous() {
        return this.delegate.next();
    }

    @Override
    public final int previousIndex() {
        return this.list.items.size() - 1 - this.delegate.nextIndex();
    }

    @Override
    public final void add(Object obj) {
        this.delegate.add(obj);
        this.delegate.previous();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final void set(Object obj) {
        this.delegate.set(obj);
    }
}
