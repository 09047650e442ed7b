package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * What a frozen review panel hands its frame to: OCR of the rect of the bitmap, started after the
 * delay, read through the handle it returns.
 */
public interface FrameRenderer {
    OcrHandle render(Bitmap bitmap, Rect rect, long delayMs, boolean precise);

    /** The scene frozen for the word picker; a renderer that keeps none has none. */
    default FrozenLookupScene currentSnapshot() {
        return null;
    }
}
