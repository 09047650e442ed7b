/*
 * Draws a rounded rectangle rotated about its spec's pivot, with f as both corner radii. It
 * restores the canvas to its saved count so the rotation does not affect later drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class RotatedRoundRectDrawer {
    public static void drawRotatedRoundRect(Canvas canvas, RoundRectSpec roundRectSpec, Paint paint, float f) {
        roundRectSpec.getClass();
        paint.getClass();
        int iSave = canvas.save();
        float f2 = roundRectSpec.rotation;
        if (f2 != 0.0f) {
            canvas.rotate(f2, roundRectSpec.pivotX, roundRectSpec.pivotY);
        }
        canvas.drawRoundRect(roundRectSpec.rect, f, f, paint);
        canvas.restoreToCount(iSave);
    }
}
