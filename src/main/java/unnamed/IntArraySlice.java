/*
 * A view of length ints in data, beginning at start, that compares, hashes and prints by its
 * contents only. Comparison is lexicographic with signed values and then by length. Equality and
 * hashing read only the elements in range, so slices over different arrays or offsets match when
 * their elements do.
 */
package unnamed;

public final class IntArraySlice implements Comparable, Cloneable {
    /**
     * Shared by every slice made with the no-argument constructor; having length zero, it holds
     * nothing to read or write.
     */
    public static final int[] EMPTY = new int[0];

    public int[] data;

    public int start;

    public int length;

    public IntArraySlice(int start, int length, int[] data) {
        this.data = data;
        this.start = start;
        this.length = length;
    }

    public final int compareSlice(IntArraySlice other) {
        int[] values = this.data;
        int from = this.start;
        int to = this.length + from;
        int[] otherValues = other.data;
        int otherFrom = other.start;
        int result = 0;
        int otherTo = other.length + otherFrom;
        // Each slice's range is checked against its own array's length before the loop reads any
        // element.
        RangeChecks.checkRange(from, to, values.length);
        RangeChecks.checkRange(otherFrom, otherTo, otherValues.length);
        int size = to - from;
        int otherSize = otherTo - otherFrom;
        int common = Math.min(size, otherSize);
        int index = 0;
        while (true) {
            // When all common elements are equal, the sizes decide: [1 2] against [1 2 3] gives 2
            // - 3 = -1.
            if (index >= common) {
                result = size - otherSize;
                break;
            }
            int value = values[from + index];
            int otherValue = otherValues[otherFrom + index];
            // The first differing element alone decides, by signed order, so -1 sorts before 0 and
            // the result is -1 or 1.
            if (value <= otherValue) {
                if (value >= otherValue) {
                    index++;
                } else {
                    result = -1;
                    break;
                }
            } else {
                result = 1;
                break;
            }
        }
        return result;
    }

    @Override
    public final Object clone() {
        // The clone shares the same data array, so writes through either slice are seen by both.
        return new IntArraySlice(this.start, this.length, this.data);
    }

    @Override
    public final int compareTo(Object obj) {
        return compareSlice((IntArraySlice) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof IntArraySlice)) {
            return false;
        }
        IntArraySlice other = (IntArraySlice) obj;
        int[] values = this.data;
        int from = this.start;
        int to = this.length + from;
        int[] otherValues = other.data;
        int otherFrom = other.start;
        return RangeChecks.rangesEqual(values, from, to, otherValues, otherFrom, other.length + otherFrom);
    }

    @Override
    public final int hashCode() {
        int from = this.start;
        int to = this.length + from;
        int hash = 0;
        for (int index = from; index < to; index++) {
            // A polynomial over the range only, starting from 0: [1 2] gives (0*31 + 1)*31 + 2 =
            // 33.
            hash = (hash * 31) + this.data[index];
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        int index = this.start;
        int to = this.length + index;
        while (index < to) {
            if (index > this.start) {
                sb.append(' ');
            }
            // Elements print as unsigned hex separated by spaces, so 255 and 16 give [ff 10] and
            // -1 prints as ffffffff.
            sb.append(Integer.toHexString(this.data[index]));
            index++;
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * start and length stay zero, so the slice is empty even though its array holds size ints.
     */
    public IntArraySlice(int size) {
        this.data = new int[size];
    }

    public IntArraySlice() {
        this.data = EMPTY;
    }
}
