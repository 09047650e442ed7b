// Stand-in for kotlin.ranges.IntProgressionIterator whose hasNext flag the code reads as the field hasMore.
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IndexRangeIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int next;

    public IndexRangeIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
