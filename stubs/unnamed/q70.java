// Stand-in for kotlin.sequences.ConstrainedOnceSequence (R8 name q70): the sequence, iterable once (SequencesKt.constrainOnce).
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class q70 implements Sequence {
    public final Sequence sequence;

    public q70(Sequence sequence) {
        this.sequence = SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
