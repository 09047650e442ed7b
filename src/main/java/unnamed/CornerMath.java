package unnamed;

import android.graphics.Rect;

/**
 * The reading-start corner of a text block, as AnchorGeometry gives it.
 */
public final class CornerMath {
    public static final Pair2 anchorPoint(Rect bounds, Orientation orientation, boolean isVertical, float angleDeg, float orientedWidth, float orientedHeight) {
        ValuePair anchor = AnchorGeometry.anchorOf(bounds, orientation, isVertical, angleDeg, orientedWidth, orientedHeight);
        return new Pair2(anchor.first, anchor.second);
    }
}
