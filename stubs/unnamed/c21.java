// Stand-in for the iterator of kotlin.sequences.GeneratorSequence (R8 name c21): walks the given sequence.
package unnamed;

import java.util.Iterator;

public final class c21 implements Iterator {
    public final Iterator iterator;

    public c21(eg0 sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
