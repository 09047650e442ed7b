/*
 * Each draw first fills the rounded background and then clips to the same rounded shape before
 * painting the accent triangle, so the triangle's corner follows the rounding. The RectF and both
 * Paths are reused fields rebuilt from the current bounds on every draw. Alpha and the color
 * filter are set on the single shared paint, so they affect both colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable that renders a rounded rectangle divided diagonally:
 * top-left triangle in accent color, the rest in background color.
 */
public final class RoundedTabDrawable extends Drawable {
    public final int accentColor;
    public final int backgroundColor;
    public final float cornerRadius;
    public final Paint paint;
    public final Path trianglePath = new Path();
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundedTabDrawable(float cornerRadius, int accentColor, int backgroundColor) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
        this.paint = new Paint(1);
    }

    @Override
    public void draw(Canvas canvas) {
        Path clipPath = this.clipPath;
        Path trianglePath = this.trianglePath;
        Rect rect = getBounds();
        RectF bounds = this.bounds;
        // The bounds are read again on every draw, so a size change needs no extra bookkeeping.
        bounds.set(rect.left, rect.top, rect.right, rect.bottom);
        this.paint.setColor(this.backgroundColor);
        float f = this.cornerRadius;
        canvas.drawRoundRect(bounds, f, f, this.paint);
        // Saving here and restoring in finally removes the clip even if drawing throws, leaving
        // the caller's canvas unchanged.
        int save = canvas.save();
        try {
            clipPath.reset();
            clipPath.addRoundRect(bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            // Without this clip, the triangle's top-left corner would be square and stick out past
            // the rounded background.
            canvas.clipPath(clipPath);
            trianglePath.reset();
            // The vertices are top-left, top-right and bottom-left, so the diagonal runs from
            // top-right to bottom-left. In a 100×40 box the triangle covers 2000 of 4000 pixels
            // before clipping.
            trianglePath.moveTo(bounds.left, bounds.top);
            trianglePath.lineTo(bounds.right, bounds.top);
            trianglePath.lineTo(bounds.left, bounds.bottom);
            trianglePath.close();
            this.paint.setColor(this.accentColor);
            canvas.drawPath(trianglePath, this.paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }
}
