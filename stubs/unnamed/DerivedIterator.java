// Stands in for the iterator of kotlin.sequences.TransformingSequence (internal to kotlin-stdlib): each element of
// the source sequence, passed through the transformer.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class DerivedIterator implements Iterator {
    public final Iterator iterator;
    public final Function1 transformer;

    public DerivedIterator(MultiIterable sequence) {
        this.iterator = ((Sequence) sequence.source).iterator();
        this.transformer = (Function1) sequence.options;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.transformer.invoke(this.iterator.next());
    }
}
