// Stand-in for kotlin.sequences.Sequence (R8 name j23); a j23 is a real Sequence.
package unnamed;

import kotlin.sequences.Sequence;

public interface j23<T> extends Sequence<T> {
}
