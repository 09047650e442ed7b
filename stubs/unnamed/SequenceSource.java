// Stand-in for kotlin.collections.CollectionsKt.asSequence (R8-merged Sequence over a source; kind 0: an Iterable); it hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequenceSource implements j23 {
    public final int kind;
    public final Sequence source;

    public SequenceSource(int kind, Object source) {
        this.kind = kind;
        this.source = CollectionsKt.asSequence((Iterable) source);
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
