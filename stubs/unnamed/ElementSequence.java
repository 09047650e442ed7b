// Stand-in for kotlin.sequences.Sequence under the shrunk name the copied sequences use.
package unnamed;

import kotlin.sequences.Sequence;

public interface ElementSequence<T> extends Sequence<T> {
}
