package unnamed;

import android.graphics.Rect;

/**
 * The rotation helpers under the name the layout analyzer reads them; the work is in RectGeometry.
 */
public abstract class RotationGeometry extends RectGeometry {
    // Maps a rect of the upright frame back to screen coordinates.
    public static Rect toScreenRect(Rect rect, GroupCenter center) {
        return transformedBounds(rect, center);
    }
}
