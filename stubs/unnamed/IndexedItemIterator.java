// Stands in for kotlin.collections.IndexingIterator (withIndex().iterator()), whose source iterator is private there:
// each element comes as a kotlin.collections.IndexedValue numbered from 0.
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexedValue;

public final class IndexedItemIterator implements Iterator {
    public final Iterator source;
    public int index;

    public IndexedItemIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 1;
        return new IndexedValue(i, this.source.next());
    }
}
