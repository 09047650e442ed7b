// Stand-in for the sequence kotlin's Iterable.asSequence() returns (anonymous in kotlin-stdlib): iterates the
// wrapped iterable.
package unnamed;

import java.util.Iterator;

public final class IterableSequence implements ElementSequence {
    public final Object iterable;

    public IterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) this.iterable).iterator();
    }
}
