package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a bitmap with a global alpha, blurring it through its alpha mask when
 * the blur value is above 0.5.
 */
public abstract class BlurredBitmapDrawer {
    public static final BlurCache drawer = new BlurCache(1);

    public static void drawBlurredBitmap(Canvas canvas, Bitmap bitmap, float blurRadiusDp, float alpha) {
        // At zero or negative alpha, nothing is drawn.
        if (alpha <= 0f) return;
        Paint paint = new Paint();
        // Maps 0..1 to 0..255. 0.5 gives 127.5, which rounds to 128.
        paint.setAlpha(MathUtils.roundToInt(alpha * 255));
        // Values up to 0.5 draw the bitmap unblurred.
        if (blurRadiusDp <= 0.5f) {
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        } else {
            int[] offset = new int[2];
            Paint maskPaint = new Paint();
            // Treat the value as a blur sigma and convert it to the mask filter's radius
            maskPaint.setMaskFilter(new BlurMaskFilter((blurRadiusDp - 0.5f) / 0.57735f, BlurMaskFilter.Blur.NORMAL));
            // The result is an alpha-only mask. The blur spreads past the source edges, and offset
            // receives the shift needed to keep it aligned.
            Bitmap blurred = bitmap.extractAlpha(maskPaint, offset);
            canvas.drawBitmap(blurred, offset[0], offset[1], paint);
            // The mask is recycled right after drawing because it is never used again.
            blurred.recycle();
        }
    }
}
