// Stand-in for kotlin.sequences.Sequence under the name MultiIterable implements; it is the real interface.
package unnamed;

import kotlin.sequences.Sequence;

public interface ItemSequence extends Sequence {
}
