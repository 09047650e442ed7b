package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps screen rectangles of the furigana popup's boxes into a captured frame: the popup's offset
 * on the display is taken off, and the popup window's size is scaled to the frame's size (a
 * window of unknown size, 0, is taken as the frame's size).
 */
public final class ProcessRefreshMapper {
    public final int frameWidth;
    public final int frameHeight;
    public final int windowWidth;
    public final int windowHeight;
    public final int offsetX;
    public final int offsetY;

    public ProcessRefreshMapper(int frameWidth, int frameHeight, int windowWidth, int windowHeight, int offsetX, int offsetY) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final ArrayList mapRects(List screenRects) {
        float scaleX = this.windowWidth > 0 ? this.frameWidth / (float) this.windowWidth : 1.0f;
        float scaleY = this.windowHeight > 0 ? this.frameHeight / (float) this.windowHeight : 1.0f;
        ArrayList rects = new ArrayList(screenRects.size());
        for (Object item : screenRects) {
            Rect rect = (Rect) item;
            rects.add(new Rect(
                    Math.round((rect.left - this.offsetX) * scaleX),
                    Math.round((rect.top - this.offsetY) * scaleY),
                    Math.round((rect.right - this.offsetX) * scaleX),
                    Math.round((rect.bottom - this.offsetY) * scaleY)));
        }
        return rects;
    }
}
