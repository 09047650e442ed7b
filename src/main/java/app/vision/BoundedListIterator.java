/*
 * Implements a list iterator over size elements by keeping a cursor, position, between 0 and size;
 * subclasses only supply elementAt, and the final navigation methods move the cursor and fetch the
 * element at the index they cross.
 */
package app.vision;

import app.ocr.Preconditions;
import app.text.AbstractListIterator;

import java.util.NoSuchElementException;

public abstract class BoundedListIterator extends AbstractListIterator {

    public final int size;

    public int position;

    public BoundedListIterator(int size, int position) {
        super(2);
        // position may equal size, which puts the cursor past the last element; any value outside
        // 0 to size throws IndexOutOfBoundsException.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException(Preconditions.formatIndexError(position, size, "index"));
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: at position 2, next returns element 2 and leaves position at 3, and a following
        // previous returns element 2 again.
        int i = this.position;
        this.position = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.position - 1;
        this.position = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
