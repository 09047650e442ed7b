package unnamed;

import java.util.Iterator;

/**
 * Merged sequences over a source; kind picks the source's type: 0 an Iterable (asSequence),
 * 1 a BufferedReader read line by line, 3 an Iterator (asSequence).
 */
public final class IndexedIterable implements j23, Iterable {
    public final int kind;
    public final Object source;

    public IndexedIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 1:
                return new LineIterator(this);
            case 3:
                return (Iterator) this.source;
            default:
                return ((Iterable) this.source).iterator();
        }
    }
}
