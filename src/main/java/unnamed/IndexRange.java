package unnamed;

import java.util.Iterator;

/**
 * The code's other name for IntRange whose iterator it reads as IndexRangeIterator.
 */
public final class IndexRange extends IntProgression {
    public IndexRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final Iterator iterator() {
        return new IndexRangeIterator(this.first, this.last, this.step);
    }
}
