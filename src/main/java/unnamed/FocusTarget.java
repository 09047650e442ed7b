package unnamed;

/**
 * Screen bounds of a focus candidate, as the directional search compares them.
 */
public final class FocusTarget {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public FocusTarget(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusTarget)) {
            return false;
        }
        FocusTarget target = (FocusTarget) other;
        return this.left == target.left && this.top == target.top && this.right == target.right && this.bottom == target.bottom;
    }

    public final int hashCode() {
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        return "FocusTarget(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
