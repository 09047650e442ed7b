/*
 * Holds a Path and four Paint objects set up at construction, three int color values, and static
 * color and stop arrays shared by every instance.
 */
package app.drawing;

import android.graphics.Paint;
import android.graphics.Path;

import unnamed.Colors;

public final class ShadowDrawer {
    public static final int[] gradientColors = new int[3];
    public static final float[] gradientStops = {0.0F, 0.5F, 1.0F};
    public static final int[] shadowColors = new int[4];
    public static final float[] shadowStops = {0.0F, 0.0F, 0.5F, 1.0F};

    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Paint spotPaint;
    /**
     * ambientAlpha is copied into ambientPaint once in the constructor; assigning the field later
     * leaves that paint unchanged.
     */
    public int ambientAlpha = Colors.withAlpha(-16777216, 68);
    public int keyAlpha = Colors.withAlpha(-16777216, 20);
    public int spotAlpha = Colors.withAlpha(-16777216, 0);

    public ShadowDrawer() {
        this.clearPaint = new Paint();
        this.ambientPaint = new Paint();
        Paint paint = this.ambientPaint;
        paint.setColor(this.ambientAlpha);
        this.clearPaint.setColor(0);
        paint = new Paint(4);
        paint.setStyle(Paint.Style.FILL);
        this.blurPaint = paint;
        // Copies blurPaint, so it must follow that assignment and starts with blurPaint's flags
        // and fill style.
        this.spotPaint = new Paint(this.blurPaint);
    }
}
