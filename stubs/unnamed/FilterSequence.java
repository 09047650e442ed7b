// Stand-in for kotlin.sequences.FilteringSequence (sequence, sendWhen, predicate) under the name the code uses; it hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class FilterSequence implements j23 {
    public final Sequence filtered;

    public FilterSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public final Iterator iterator() {
        return this.filtered.iterator();
    }
}
