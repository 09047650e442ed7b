package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** One rasterized box: its bitmap, its bounds at scale 1, its track key, and what it was drawn from. */
public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Rect rect;
    public final int index;
    public final float scale;
    public final TextBox box;
    public final Object config;

    public CachedBitmap(Bitmap bitmap, Rect rect, int index, float scale, TextBox box, Object config) {
        this.bitmap = bitmap;
        this.rect = rect;
        this.index = index;
        this.scale = scale;
        this.box = box;
        this.config = config;
    }
}
