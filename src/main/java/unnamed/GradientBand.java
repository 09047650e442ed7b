/*
 * Value object for a gradient band: a bounding rectangle, four coordinates and a radial flag.
 * equals, hashCode and toString all cover these six fields, so bands with equal rectangles,
 * coordinates and flag compare and hash alike.
 */
package unnamed;

import android.graphics.RectF;

public final class GradientBand {

    public final RectF bounds;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final boolean radial;

    public GradientBand(RectF bounds, float left, float top, float right, float bottom, boolean radial) {
        this.bounds = bounds;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.radial = radial;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GradientBand)) return false;
        GradientBand that = (GradientBand) other;
        if (!Equality.areEqual(bounds, that.bounds)) return false;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0.
        if (Float.compare(left, that.left) != 0) return false;
        if (Float.compare(top, that.top) != 0) return false;
        if (Float.compare(right, that.right) != 0) return false;
        if (Float.compare(bottom, that.bottom) != 0) return false;
        if (radial != that.radial) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires non-null bounds. Each float is folded in with multiplier 31 through
        // Outlines.floatHash, and the radial flag is added last.
        int result = bounds.hashCode() * 31;
        int leftHash = Outlines.floatHash(left, result, 31);
        int topHash = Outlines.floatHash(top, leftHash, 31);
        int rightHash = Outlines.floatHash(right, topHash, 31);
        int bottomHash = Outlines.floatHash(bottom, rightHash, 31);
        return Boolean.hashCode(radial) + bottomHash;
    }

    @Override
    public final String toString() {
        // The coordinates print as x0, y0, x1 and y1, not under their field names.
        return "Band(rect=" + bounds + ", x0=" + left + ", y0=" + top + ", x1=" + right + ", y1=" + bottom + ", radial=" + radial + ')';
    }
}
