// Stand-in for kotlin.sequences.SequencesKt steps (R8-merged; kind 4: sortedWith a Comparator, 5: map); it hands on to the real ones.
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ChainedSequence implements j23 {
    public final int kind;
    public final Sequence result;

    public ChainedSequence(int kind, Sequence source, Object step) {
        this.kind = kind;
        this.result = kind == 4 ? SequencesKt.sortedWith(source, (Comparator) step) : SequencesKt.map(source, (Function1) step);
    }

    @Override
    public final Iterator iterator() {
        return this.result.iterator();
    }
}
