/*
 * Iterable wrapper pairing a Kotlin Sequence with an enabled flag and a Transformer. Iteration is
 * done by FilteringIterator, which is handed this object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class FilteredIterable implements ElementSequence {

    public final Sequence source;
    public final boolean enabled;
    public final Transformer options;

    public FilteredIterable(Sequence source, boolean enabled, Transformer options) {
        this.source = source;
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator, so separate iterations do not share a position.
        return new FilteringIterator(this);
    }
}
