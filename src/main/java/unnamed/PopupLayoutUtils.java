/*
 * Places a popup along a vertical band. Both methods shrink the available height by the sides' top
 * and bottom plus padding, and collapse the band to a single point when nothing is left.
 */
package unnamed;

public abstract class PopupLayoutUtils {
    public static float computeProgress(int i, int i2, Sides sides, int i3) {
        int start = sides.top + i3;
        int end = (i2 - sides.bottom) - i3;
        nb1 intRange;
        if (end < start) {
            intRange = new pb1(start, start, 1);
        } else {
            intRange = new pb1(start, end, 1);
        }
        int last = intRange.b;
        int first = intRange.a;
        int i4 = last - first;
        // Maps i to its fraction along the band, clamped to [0, 1], and returns 0.5 for a
        // zero-length band. Example: top 10, height 110, bottom 0 and padding 0 give the range
        // 10..110, so i 60 maps to 0.5.
        return i4 <= 0 ? 0.5f : MathUtil.clampFloat(((float) (i - first)) / ((float) i4), 0.0f, 1.0f);
    }

    public static Place computeAnchor(int returnedValue, int returnedValue1, Sides sides, boolean anchor, float isTop, int width, int padding) {
        int half = width / 2;
        // X is the left inset, or the width minus the right inset, moved back by half the item
        // width so the item centres on that edge.
        int anchorX = (anchor ? sides.left : returnedValue - sides.right) - half;
        int start = sides.top + padding;
        int end = (returnedValue1 - sides.bottom) - padding;
        pb1 intRange;
        if (end < start) {
            intRange = new pb1(start, start, 1);
        } else {
            intRange = new pb1(start, end, 1);
        }
        // Fractions outside [0, 1] (or NaN) fall back to the middle.
        float f = !(0.0f <= isTop) || !(isTop <= 1.0f) ? 0.5f : isTop;
        int first = intRange.a;
        // Y is interpolated along the band, coerced back into it, then moved up by half the width.
        int anchorY = MathUtil.coerceInRange((int) (f * (intRange.b - first) + first), intRange) - half;
        return new Place(anchorX, anchorY);
    }
}
