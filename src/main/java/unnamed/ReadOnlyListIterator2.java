/*
 * Bidirectional list iterator over an IndexedList that rejects add and set. The size is captured
 * at construction, and the cursor moves between 0 and that size, reading each element by index
 * through elementAt.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator2 extends ImmutableList2 implements ListIterator {
    public final IndexedList list;
    public int cursor;
    public final int size;

    /**
     * index may equal the size, which places the cursor after the last element; with 3 elements, 0
     * to 3 are accepted and 4 raises an index error.
     */
    public ReadOnlyListIterator2(IndexedList list, int index) {
        super(1);
        int listSize = list.size();
        if (index >= 0 && index <= listSize) {
            this.size = listSize;
            this.cursor = index;
            this.list = list;
            return;
        }
        IndexFailures.raise(IndexMessages.positionMessage(index, listSize, "index"));
        throw null;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    public void add(Object object) {
        throw new UnsupportedOperationException();
    }

    public boolean hasNext() {
        if (this.cursor < this.size) {
            return true;
        }
        return false;
    }

    public boolean hasPrevious() {
        if (this.cursor > 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads at the cursor and then advances. previous() steps back before reading, so next
     * followed by previous returns the same element twice.
     */
    public Object next() {
        if (!this.hasNext()) {
            ErrorReporter3.throwNoSuchElement();
            return null;
        }
        Object element = this.elementAt(this.cursor);
        ++this.cursor;
        return element;
    }

    public int nextIndex() {
        return this.cursor;
    }

    public Object previous() {
        if (!this.hasPrevious()) {
            ErrorReporter3.throwNoSuchElement();
            return null;
        }
        Object element = this.elementAt(this.cursor - 1);
        --this.cursor;
        return element;
    }

    /**
     * Gives -1 at the start of the list, as ListIterator requires.
     */
    public int previousIndex() {
        return this.cursor - 1;
    }

    public void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
