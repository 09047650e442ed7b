/*
 * Iterable over one of three sources, picked by kind. Kind 0 takes a new iterator from a Supplier
 * on every iterator() call, kind 1 wraps a MultiIterable, and any other kind walks an Object
 * array.
 */
package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MappedMarker {
    public final int kind;
    public final Object source;

    public IterableWrapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
        case 0:
            return new DualModeIterator((Iterator) ((Supplier) this.source).get());
        case 1:
            return new MultiIterableIterator((MultiIterable) this.source);
        default:
            return new ArrayIndexer((Object[]) this.source);
        }
    }
}
