package unnamed;

/**
 * The measures of one character as a share of the font size: its width, how far it reaches
 * below the baseline, and whether it counts as a hanging (full) character of the line.
 */
public final class CharMetrics {
    public final double width;
    public final double descent;
    public final boolean hanging;

    public CharMetrics(double width, double descent, boolean hanging) {
        this.width = width;
        this.descent = descent;
        this.hanging = hanging;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharMetrics)) {
            return false;
        }
        CharMetrics other = (CharMetrics) obj;
        return Double.compare(this.width, other.width) == 0 && Double.compare(this.descent, other.descent) == 0 && this.hanging == other.hanging;
    }

    @Override
    public final int hashCode() {
        return (Double.hashCode(this.width) * 31 + Double.hashCode(this.descent)) * 31 + Boolean.hashCode(this.hanging);
    }

    @Override
    public final String toString() {
        return "CharMetrics(width=" + this.width + ", descent=" + this.descent + ", hanging=" + this.hanging + ")";
    }
}
