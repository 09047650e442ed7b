// Stand-in for kotlin.sequences.FilteringSequence under the name the code uses; see FilterSequence.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteringSequence implements j23 {
    public final FilterSequence filtered;

    public FilteringSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = new FilterSequence(source, sendWhen, predicate);
    }

    @Override
    public final Iterator iterator() {
        return this.filtered.iterator();
    }
}
