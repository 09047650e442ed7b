// Stand-in for kotlin.sequences.TransformingSequence (SequencesKt.map) under the name the code uses; it hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class MappedSequence implements j23 {
    public final int kind;
    public final Sequence mapped;

    public MappedSequence(int kind, Sequence source, Function1 transform) {
        this.kind = kind;
        this.mapped = SequencesKt.map(source, transform);
    }

    @Override
    public final Iterator iterator() {
        return this.mapped.iterator();
    }
}
