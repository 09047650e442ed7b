// Stands in for kotlin.ranges.IntRange (IntProgression first, last, step) under the name the code uses; the code reads
// first/last as fields, and start/end as further names of them.
package unnamed;

public final class TextRange {
    public final int first;
    public final int last;
    public final int step;
    public final int start;
    public final int end;

    public TextRange(int first, int last, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = first;
        this.last = last;
        this.step = step;
        this.start = first;
        this.end = last;
    }

    public TextRange(int first, int last) {
        this(first, last, 1);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextRange)) return false;
        TextRange range = (TextRange) other;
        return (isEmpty() && range.isEmpty()) || (first == range.first && last == range.last && step == range.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        if (step == 1) return first + ".." + last;
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + -step;
    }
}
