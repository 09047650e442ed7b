package k;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

import kotlinx.coroutines.CancellableContinuation;

/**
 * R8's merged runnable under its shrunk name; only the kind the accessibility screenshot uses
 * (16) is here: the screenshot becomes a software bitmap that resumes the waiting capture.
 */
public final class j_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AccessibilityService.ScreenshotResult result = (AccessibilityService.ScreenshotResult) this.first;
        CancellableContinuation continuation = (CancellableContinuation) this.second;
        HardwareBuffer buffer = result.getHardwareBuffer();
        Bitmap wrapped = Bitmap.wrapHardwareBuffer(buffer, result.getColorSpace());
        // The copy stays usable after the hardware buffer is closed.
        Bitmap bitmap = wrapped != null ? wrapped.copy(Bitmap.Config.ARGB_8888, false) : null;
        buffer.close();
        if (continuation.isActive()) {
            continuation.resumeWith(bitmap);
        }
    }
}
