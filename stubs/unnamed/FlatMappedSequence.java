// Stand-in for kotlin.sequences.FlatteningSequence (internal to kotlin-stdlib): each element of the source is mapped
// to a sequence by transformer, and those sequences are iterated one after another.
package unnamed;

import java.util.Iterator;

public final class FlatMappedSequence implements ElementSequence {
    public final Object source;
    public final Object transformer;

    public FlatMappedSequence(Object source, Object transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
