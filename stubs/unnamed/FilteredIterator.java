// Stand-in for kotlin.sequences.FilteringSequence's iterator (R8 name FilteredIterator); hands on to the sequence's own iterator.
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator {
    public final Iterator iterator;

    public FilteredIterator(FilteredSequence sequence) {
        this.iterator = sequence.iterator();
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
