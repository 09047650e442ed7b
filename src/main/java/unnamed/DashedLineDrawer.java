package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws a straight line as dashes of dashLength separated by gaps of dashGap, the last dash cut at the end point. */
public abstract class DashedLineDrawer {

    public static void draw(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY, float dashLength, float dashGap) {
        float dx = endX - startX;
        float dy = endY - startY;
        float length = (float) Math.hypot(dx, dy);
        if (length <= 0.0f || dashLength <= 0.0f) {
            return;
        }
        float unitX = dx / length;
        float unitY = dy / length;
        for (float position = 0.0f; position < length; position += dashLength + dashGap) {
            float dashEnd = Math.min(position + dashLength, length);
            canvas.drawLine(startX + unitX * position, startY + unitY * position,
                    startX + unitX * dashEnd, startY + unitY * dashEnd, paint);
        }
    }
}
