// Stand-in for kotlin.ranges.IntRange under the name the code uses: hands on to the real range; its iterator is the
// IntIntervalIterator the code reads.
package unnamed;

import java.util.Iterator;
import kotlin.ranges.IntRange;

public final class IntInterval implements Iterable<Integer> {
    public final IntRange range;

    public IntInterval(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntIntervalIterator(this.range.getFirst(), this.range.getLast(), this.range.getStep());
    }
}
