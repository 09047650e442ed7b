package unnamed;

import java.util.Iterator;

/** The items of a MultiIterable, as its own iterator gives them. */
public final class MultiIterableIterator implements Iterator {
    public final Iterator iterator;

    public MultiIterableIterator(MultiIterable source) {
        this.iterator = source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }
}
