// Stand-in for kotlin.sequences.TransformingSequence (R8 name eg0, merged with other Sequence classes; selector 5 is
// the transforming one): the elements of the sequence, each passed through the function (SequencesKt.map).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class eg0 implements Sequence {
    public final Sequence sequence;

    public eg0(int selector, Sequence sequence, Function1 transformer) {
        this.sequence = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
