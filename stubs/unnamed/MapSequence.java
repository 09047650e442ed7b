// Stand-in for kotlin.sequences.TransformingSequence under a second name the code uses; see MappedSequence.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MapSequence extends MappedSequence {
    public MapSequence(int kind, Sequence source, Function1 transform) {
        super(kind, source, transform);
    }
}
