package unnamed;

import java.util.Iterator;

public abstract class MappingIterator implements Iterator {
    public final Iterator source;

    /**
     * A null source throws at construction. remove acts on the source, so it removes the
     * untransformed element last returned.
     */
    public MappingIterator(Iterator source) {
        source.getClass();
        this.source = source;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return transform(this.source.next());
    }

    @Override
    public final void remove() {
        this.source.remove();
    }
}
