/*
 * A char range with step 1, iterated by CharRangeIterator. Emptiness is decided by tb1.b(first,
 * last) being positive. All empty ranges count as equal and hash to -1; non-empty ranges are
 * compared by their two bounds.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable, RangeBounds {
    public final char first;
    public final char last;
    public final int step;

    static {
        new CharRange((char) 1, (char) 0);
    }

    /**
     * The stored last is not the argument itself but the result of CharArithmetic.add(first, last,
     * 1). step is always 1.
     */
    public CharRange(char first, char last) {
        this.first = first;
        this.last = (char) CharArithmetic.add(first, last, 1);
        this.step = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two empty ranges are equal whatever their bounds. Otherwise only first and last are
        // compared, because step is always 1.
        if (!(obj instanceof CharRange)) return false;
        if (isEmpty() && ((CharRange) obj).isEmpty()) return true;
        CharRange other = (CharRange) obj;
        return this.first == other.first && this.last == other.last;
    }

    @Override
    public final int hashCode() {
        // Returning -1 for every empty range keeps hashCode consistent with equals, which treats
        // all empty ranges as equal.
        if (isEmpty()) return -1;
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        return tb1.b(this.first, this.last) > 0;
    }

    @Override
    public final Iterator iterator() {
        return new CharRangeIterator(this.first, this.last, this.step);
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
