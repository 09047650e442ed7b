/*
 * Closed float range from start to endInclusive. Membership and emptiness use plain float
 * comparisons. Equality and hashCode treat all empty ranges as one value, so equal ranges always
 * share a hash.
 */
package unnamed;

public final class FloatClosedRange implements kotlin.ranges.ClosedFloatingPointRange<Float> {
    public final float start;
    public final float endInclusive;

    public FloatClosedRange(float f, float f2) {
        this.start = f;
        this.endInclusive = f2;
    }

    /**
     * Both arguments must be Numbers, or the cast throws; they are compared as floats.
     */
    public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final Float getStart() {
        return this.start;
    }

    @Override
    public final Float getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final boolean contains(Float value) {
        // A NaN value is never contained, because both comparisons are false.
        return value >= this.start && value <= this.endInclusive;
    }

    @Override
    public final boolean lessThanOrEquals(Float a, Float b) {
        return a <= b;
    }

    @Override
    public final boolean isEmpty() {
        // Written as a negation so that a NaN bound also makes the range empty; 2..1 is empty, and
        // so is 1..1 with one bound NaN.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatClosedRange)) {
            return false;
        }
        // Two empty ranges are equal regardless of their bounds.
        if (!isEmpty() || !((FloatClosedRange) obj).isEmpty()) {
            FloatClosedRange floatClosedRange = (FloatClosedRange) obj;
            if (this.start != floatClosedRange.start || this.endInclusive != floatClosedRange.endInclusive) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range returns the same hash, matching equals, which treats all empty
            // ranges as equal.
            return -1;
        }
        // For example, 1.0..2.0 hashes to Float.hashCode(2.0f) + 31 * Float.hashCode(1.0f).
        return Float.hashCode(this.endInclusive) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
