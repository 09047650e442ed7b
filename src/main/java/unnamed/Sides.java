/*
 * Immutable four-sided int value with a per-side maximum union and value equality.
 */
package unnamed;

public final class Sides {
    public static final Sides ZERO = new Sides(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Sides(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    /**
     * Takes the larger value on each side: (1, 5, 0, 2) union (3, 4, 0, 6) gives (3, 5, 0, 6), so
     * ZERO leaves any value with non-negative sides unchanged.
     */
    public final Sides union(Sides sides) {
        return new Sides(Math.max(this.left, sides.left), Math.max(this.top, sides.top), Math.max(this.right, sides.right), Math.max(this.bottom, sides.bottom));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sides)) {
            return false;
        }
        Sides sides = (Sides) obj;
        if (this.left != sides.left) {
            return false;
        }
        if (this.top != sides.top) {
            return false;
        }
        return this.right == sides.right && this.bottom == sides.bottom;
    }

    @Override
    public final int hashCode() {
        // Chains left, top, right and bottom through hashInt with multiplier 31, so objects equal
        // on all four sides share a hash.
        return Integer.hashCode(this.bottom) + CommonHelpers.hashInt(this.right, CommonHelpers.hashInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return SessionStateNames.buildNumbered(this.left, this.top, "Sides(left=", ", top=", ", right=").append(this.right).append(", bottom=").append(this.bottom).append(")").toString();
    }
}
