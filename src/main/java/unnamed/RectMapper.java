package unnamed;

import android.graphics.Rect;

/** ScreenProjection under the name RectTransformer uses: maps the scene's rects into the source. */
public final class RectMapper extends ScreenProjection {
    public RectMapper(int sourceWidth, int sourceHeight, int viewWidth, int viewHeight, ScaleMode mode) {
        super(sourceWidth, sourceHeight, viewWidth, viewHeight, mode);
    }

    public final Rect map(Rect rect) {
        return mapRect(rect);
    }
}
