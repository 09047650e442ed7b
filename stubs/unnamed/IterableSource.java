// Stand-in for the Sequence of kotlin.collections.CollectionsKt.asSequence (kind 0: an Iterable) under the name the code uses.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSource implements Sequence {
    public final int kind;
    public final Iterable source;

    public IterableSource(int kind, Object source) {
        this.kind = kind;
        this.source = (Iterable) source;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
