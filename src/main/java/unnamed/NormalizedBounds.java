package unnamed;

/**
 * A detached window's saved bounds: x and y as fractions (0 to 1) of the free space of the room it
 * moves in, width and height in dp, so they survive a change of room size or density.
 */
public final class NormalizedBounds {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public NormalizedBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedBounds)) {
            return false;
        }
        NormalizedBounds that = (NormalizedBounds) other;
        return Float.compare(this.x, that.x) == 0 && Float.compare(this.y, that.y) == 0
                && Float.compare(this.width, that.width) == 0 && Float.compare(this.height, that.height) == 0;
    }

    @Override
    public final int hashCode() {
        return (((((Float.hashCode(this.x) * 31) + Float.hashCode(this.y)) * 31) + Float.hashCode(this.width)) * 31) + Float.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "NormalizedBounds(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
