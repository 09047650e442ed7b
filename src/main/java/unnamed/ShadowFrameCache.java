/*
 * Produces and memoizes alpha-only shadow frames of a source bitmap at five strengths. getFrame
 * turns an index 0..4 into a strength t from 0 to 1 and renders a blurred mask. It then draws the
 * sharp source over a copy of the mask, blurs that composite, and draws the mask back on top. The
 * resulting ALPHA_8 bytes are kept in frameCache, so each level is rendered only once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.nio.ByteBuffer;

public final class ShadowFrameCache {
    public final Bitmap source;
    public final float scale;
    public final byte[][] frameCache;

    public ShadowFrameCache(Bitmap source, float scale) {
        this.source = source;
        this.scale = scale;
        // Five slots, one for each index 0 to 4. An index outside that range throws
        // ArrayIndexOutOfBoundsException on the cache read.
        this.frameCache = new byte[5][];
    }

    public final byte[] getFrame(int index) {
        byte[][] cache = this.frameCache;
        byte[] frame = cache[index];
        if (frame == null) {
            DrawerState drawer = BlurredBitmapDrawer.drawer;
            // t is index/4 clamped to 0..1, so index 2 gives 0.5.
            float t = (float)MathUtil.clampFloat((float) index / 4, 0.0f, 1.0f);

            Bitmap copyBitmap = this.source;
            Bitmap.Config config = Bitmap.Config.ALPHA_8;

            // Draw the shadow mask (blurred source)
            Bitmap maskBitmap = Bitmap.createBitmap(
                    copyBitmap.getWidth(), copyBitmap.getHeight(), config);
            maskBitmap.getClass();
            Canvas maskCanvas = new Canvas(maskBitmap);
            // At t = 0.5 the mask is drawn at scale 0.775 with radius 4.5 × scale. Index 0 gives
            // 0.55 and 2 × scale.
            float shadowScale = 0.45f * t + 0.55f;
            float shadowRadius = (2.0f + 5.0f * t) * this.scale;
            BlurredBitmapDrawer.drawBlurredBitmap(maskCanvas, copyBitmap, shadowRadius, shadowScale);

            // Copy the mask and draw the original (sharp) source on top
            Bitmap composite = maskBitmap.copy(config, true);
            Canvas compositeCanvas = new Canvas(composite);
            compositeCanvas.drawBitmap(copyBitmap, 0.0f, 0.0f, null);

            // Draw the composite with a blur
            Bitmap blurredBitmap = Bitmap.createBitmap(
                    copyBitmap.getWidth(), copyBitmap.getHeight(), config);
            blurredBitmap.getClass();
            Canvas blurCanvas = new Canvas(blurredBitmap);
            composite.getClass();
            // At index 0 both the blur radius and the blur scale are 0. At index 4 the radius
            // equals scale and the blur scale is 1.
            float blurRadius = 1.0f * this.scale * t;
            float blurScale = t;
            BlurredBitmapDrawer.drawBlurredBitmap(blurCanvas, composite, blurRadius, blurScale);
            blurCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);

            // Recycle intermediates
            maskBitmap.recycle();
            composite.recycle();

            // getByteCount sizes the array to the bitmap's whole pixel storage before the copy.
            byte[] pixels = new byte[blurredBitmap.getByteCount()];
            blurredBitmap.copyPixelsToBuffer(ByteBuffer.wrap(pixels));
            blurredBitmap.recycle();

            frameCache[index] = pixels;
            return pixels;
        }
        return frame;
    }
}
