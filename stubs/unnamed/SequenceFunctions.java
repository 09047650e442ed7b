// Stand-in for the iterator function kotlin's Sequence.flatten passes to FlatteningSequence (Sequence::iterator).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class SequenceFunctions {
    public static final Function1 toIterator = sequence -> ((Sequence) sequence).iterator();
}
