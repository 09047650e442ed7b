package unnamed;

import android.graphics.Rect;

/**
 * Maps a bitmap of sourceWidth x sourceHeight into a view of viewWidth x viewHeight, centred:
 * FIT scales it to show all of it, FILL to cover the view. A point (x, y) of the bitmap lands at
 * (x * scale + offsetX, y * scale + offsetY).
 */
public class ScreenProjection {
    public final float scale;
    public final float offsetX;
    public final float offsetY;

    public ScreenProjection(int sourceWidth, int sourceHeight, int viewWidth, int viewHeight, ScaleMode mode) {
        float sx = viewWidth / (float) sourceWidth;
        float sy = viewHeight / (float) sourceHeight;
        this.scale = mode == ScaleMode.FILL ? Math.max(sx, sy) : Math.min(sx, sy);
        this.offsetX = (viewWidth - sourceWidth * this.scale) / 2.0F;
        this.offsetY = (viewHeight - sourceHeight * this.scale) / 2.0F;
    }

    public final Rect project(Rect rect) {
        return mapRect(rect);
    }

    public final Rect mapRect(Rect rect) {
        return new Rect(Math.round(rect.left * this.scale + this.offsetX), Math.round(rect.top * this.scale + this.offsetY),
                Math.round(rect.right * this.scale + this.offsetX), Math.round(rect.bottom * this.scale + this.offsetY));
    }
}
