package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.coroutines.Continuation;

/**
 * The camera screen's side of its frozen review panel: word lookup, the current snapshot and OCR
 * of a frame. The panel starts OCR under the name render, which leads to recognize.
 */
public interface CameraSessionCallbacks extends FrameRenderer {
    Object runSuspend(String word, Continuation continuation);

    FrozenLookupScene currentSnapshot();

    OcrHandle recognize(Bitmap bitmap, Rect cropRect, long delayMs, boolean precise);

    @Override
    default OcrHandle render(Bitmap bitmap, Rect rect, long delayMs, boolean precise) {
        return recognize(bitmap, rect, delayMs, precise);
    }
}
