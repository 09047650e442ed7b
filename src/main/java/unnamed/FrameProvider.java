/*
 * Declares a frame source addressed by frame index. Most fetching is done by functions that take a
 * Continuation and complete with a CaptureRequest3. Implementations must supply every abstract
 * member; readiness, layout and cursor have defaults.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;

public interface FrameProvider {

    // Default-argument bridge: the flag is set when bit 4 of the mask is set.
    static Object fetchFrameDefault(FrameProvider impl, int frameIndex, FetchContinuation cont, int mask) {
        // For example, mask 4 or 5 passes true and mask 3 passes false; frameIndex and cont pass
        // through unchanged.
        return impl.fetchFrame(frameIndex, (mask & 4) != 0, cont);
    }

    /**
     * Ready by default; layout and cursor default to null.
     */
    default boolean isReady() { return true; }

    default MultiRoleHolder getLayout() { return null; }

    default ValueSource getCursor() { return null; }

    void removeFrame(int frameIndex);

    void releaseFrame(int frameIndex);

    void seekTo(int timestampUs, long selector);

    boolean hasFrame(int frameIndex);

    void flush();

    Object fetchPreview(int arg1, boolean arg2, Continuation<? super CaptureRequest3> cont);

    Object fetchFrame(int arg1, boolean arg2, Continuation<? super CaptureRequest3> cont);

    /**
     * onFrame takes a Continuation, so it is a suspend callback; shouldCapture is a plain Boolean
     * function.
     */
    void requestFrame(int displayId, CoroutineScope scope, Function0<Boolean> shouldCapture, Function2<CaptureRequest3, Continuation<Unit>, Object> onFrame);

    String encodeBitmap(Bitmap bitmap, int quality);

    long getTimestamp();
}
