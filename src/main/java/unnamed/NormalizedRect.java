package unnamed;

/** A rectangle as fractions (0 to 1) of a frame's width and height. */
public final class NormalizedRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public NormalizedRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedRect)) {
            return false;
        }
        NormalizedRect that = (NormalizedRect) other;
        return Float.compare(this.left, that.left) == 0 && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0 && Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return (((((Float.hashCode(this.left) * 31) + Float.hashCode(this.top)) * 31) + Float.hashCode(this.right)) * 31) + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "NormalizedRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
