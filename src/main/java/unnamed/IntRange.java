/*
 * Inclusive integer range whose equality, hashing and emptiness depend only on first and last,
 * never on step.
 */
package unnamed;

public final class IntRange extends IntProgression {
    /**
     * first is 1 and last is 0, so first exceeds last and isEmpty is true.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, which matches the single hash
            // of -1 they share.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntRange intRange = (IntRange) obj;
            if (this.first == intRange.first && this.last == intRange.last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: the range 2..5 hashes to 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
