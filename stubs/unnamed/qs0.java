// Stand-in for kotlin.sequences.FilteringSequence (R8 name qs0): the elements for which the predicate gives sendWhen
// (SequencesKt.filter / filterNot).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class qs0 implements Sequence {
    public final Sequence sequence;

    public qs0(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this.sequence = sendWhen ? SequencesKt.filter(sequence, predicate) : SequencesKt.filterNot(sequence, predicate);
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
