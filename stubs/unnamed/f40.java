// Stand-in for the sequence of kotlin.sequences.SequencesKt.asSequence(Iterator) (R8 name f40, a merged class;
// selector 3 is the iterator's sequence).
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class f40 implements Sequence {
    public final Sequence sequence;

    public f40(int selector, Iterator iterator) {
        this.sequence = SequencesKt.asSequence(iterator);
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
