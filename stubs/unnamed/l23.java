// Stand-in for kotlin.sequences.SequencesKt (R8 name l23): b = toList.
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class l23 {
    public static List b(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
