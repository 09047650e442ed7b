package unnamed;

import android.graphics.Rect;

/** Scales a box's rectangles for the overlay rasterizer; a missing rectangle stays missing. */
public final class RectScaler {
    public static Rect scale(Rect rect, float factor) {
        if (rect == null) {
            return null;
        }
        return new Rect(Math.round(rect.left * factor), Math.round(rect.top * factor),
                Math.round(rect.right * factor), Math.round(rect.bottom * factor));
    }
}
