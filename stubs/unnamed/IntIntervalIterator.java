// Stand-in for kotlin.ranges.IntProgressionIterator under the name the code uses (hasNext read as a field, as in the
// shrunk code).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntIntervalIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntIntervalIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
    }

    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
