/*
 * Pixel helpers for Bitmaps: a red-channel lookup that turns pixels grey in place, a builder for
 * an S-shaped 256-entry table to feed it, and a redraw through a ColorMatrix into a new ARGB_8888
 * bitmap at an optional scale.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public abstract class ImageFilters {
    public static final int DEFAULT_MODE;
    private static final ColorMatrix INVERT_MATRIX;

    static {
        DEFAULT_MODE = 0;
        // inverts the colour channels and keeps alpha
        ColorMatrix matrix = new ColorMatrix(new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F, 0.0F, -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        INVERT_MATRIX = matrix;
    }

    /** Maps each pixel's red channel through the table into a grey value, keeping alpha. */
    public static void applyLookupTable(Bitmap bitmap, int[] table) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Works one row at a time, so only width ints are buffered; setPixels needs a mutable
        // bitmap.
        int[] row = new int[width];
        int y = 0;
        while (y < height) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            int x = 0;
            while (x < width) {
                int pixel = row[x];
                int red = pixel >>> 16 & 0xFF;
                // The table needs 256 entries holding 0 to 255, since a larger value would spill
                // into the neighbouring channels. Example: pixel 0x80FF3300 has red 255, so with
                // table[255] = 10 it becomes 0x800A0A0A.
                int value = table[red];
                row[x] = value | ((pixel >>> 24 & 0xFF) << 24 | value << 16 | value << 8);
                ++x;
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
            ++y;
        }

    }

    public static int[] createSigmoidTable(float strength) {
        // low and the upper bound are the logistic curve's outputs at the two ends, so dividing by
        // range maps index 0 to 0 and index 255 to about 255. A strength of 0 makes range 0, and
        // the NaN that follows is turned into 0 by the int cast.
        double low = 1.0D / (Math.exp(strength * 0.5) + 1.0D);
        double negated = -strength;
        double range = 1.0D / (Math.exp(negated * 0.5) + 1.0D) - low;
        int[] table = new int[256];

        for(int i = 0; i < 256; ++i) {
            double centered = i / 255.0 - 0.5;
            table[i] = MathUtil.clamp((int)((1.0D / (Math.exp(centered * negated) + 1.0D) - low) / range * 255.0D), 0, 255);
        }

        return table;
    }

    public static boolean resolveFlag(boolean fallback) {
        switch (FilterModeMappings.$EnumSwitchMapping$0[2]) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return fallback;
            default:
                ThrowHelper.throwAssertionError();
                return false;
        }
    }

    public static Bitmap renderWithColorMatrix(Bitmap source, float scale, int width, int height, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(2);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Canvas canvas = new Canvas(result);
        // Scaling happens before drawing, so the source lands at the origin at scale times its
        // size; width and height should match that, e.g. a 1000x800 source at 0.5 fills 500x400.
        if (scale != 1.0F) {
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        return result;
    }
}
