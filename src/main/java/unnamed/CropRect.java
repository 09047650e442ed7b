package unnamed;

/**
 * A crop of a screenshot as fractions of its width and height, each between 0 and 1. Equal when
 * all four edges are equal.
 */
public final class CropRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public CropRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** toRect under the name the crop callers use. */
    public final android.graphics.Rect resolve(int width, int height) {
        return toRect(width, height);
    }

    /** The crop in pixels of a width x height picture, edges rounded to the nearest pixel. */
    public final android.graphics.Rect toRect(int width, int height) {
        return new android.graphics.Rect(Math.round(this.left * width), Math.round(this.top * height),
                Math.round(this.right * width), Math.round(this.bottom * height));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropRect)) {
            return false;
        }
        CropRect that = (CropRect) other;
        return Float.compare(this.left, that.left) == 0 && Float.compare(this.top, that.top) == 0
                && Float.compare(this.right, that.right) == 0 && Float.compare(this.bottom, that.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return ((Float.hashCode(this.left) * 31 + Float.hashCode(this.top)) * 31 + Float.hashCode(this.right)) * 31
                + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return "CropRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
