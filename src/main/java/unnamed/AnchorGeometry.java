package unnamed;

import android.graphics.Rect;

/**
 * The corner where a text block starts reading: top-left for horizontal text, top-right for
 * vertical text, turned with the block when it is rotated.
 */
public final class AnchorGeometry {
    public static final ValuePair anchorOf(Rect bounds, Orientation orientation, boolean isVertical, float angleDeg, float orientedWidth, float orientedHeight) {
        Pair2 corner = RectGeometry.cornerPoint(bounds, angleDeg, orientedWidth, orientedHeight, orientation == Orientation.VERTICAL ? 1 : 0);
        return new ValuePair(Integer.valueOf(Math.round(((Number) corner.first).floatValue())), Integer.valueOf(Math.round(((Number) corner.second).floatValue())));
    }
}
