/*
 * Immutable value that pairs an edge number with a float fraction, compared and hashed by both
 * fields.
 */
package unnamed;

public final class IconPosition {
    public final int edge;
    public final float fraction;

    public IconPosition(int edge, float fraction) {
        this.edge = edge;
        this.fraction = fraction;
    }

    public static final IconPosition DEFAULT = new IconPosition(1, 0.5f);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconPosition)) {
            return false;
        }
        IconPosition position = (IconPosition) other;
        if (edge != position.edge) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(fraction, position.fraction) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the edge hash plus the fraction hash, so DEFAULT hashes to 31 plus
        // Float.hashCode(0.5f).
        int result = Integer.hashCode(edge) * 31;
        return Float.hashCode(fraction) + result;
    }

    @Override
    public final String toString() {
        return "IconPosition(edge=" + edge + ", fraction=" + fraction + ")";
    }
}
