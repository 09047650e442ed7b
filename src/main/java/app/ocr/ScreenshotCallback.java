/*
 * Bridges the accessibility screenshot callback to a waiting coroutine. On success, the result and
 * continuation go to the controller's executor. On failure, the display and error code are logged
 * and the caller is resumed with null.
 */
package app.ocr;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class ScreenshotCallback implements AccessibilityService.TakeScreenshotCallback {
    public final kotlinx.coroutines.CancellableContinuation callback;
    public final int displayId;
    public final CaptureController service;

    public ScreenshotCallback(CaptureController captureController, kotlinx.coroutines.CancellableContinuation callback, int displayId) {
        this.service = captureController;
        this.callback = callback;
        this.displayId = displayId;
    }

    /**
     * The follow-up runs as a k.j_2 task on service.executor, not inline in this callback.
     */
    public final void onSuccess(AccessibilityService.ScreenshotResult screenshotResult) {
        cf.j("screenshot", screenshotResult);
        this.service.executor.execute(new k.j_2(screenshotResult, this.callback, 16));
    }

    public final void onFailure(int errorCode) {
        Log.w("ScreenshotManager", "takeScreenshot failed on display " + this.displayId + ", code=" + errorCode);
        // Resume a still-waiting caller with no screenshot.
        if (this.callback.isActive()) {
            this.callback.resumeWith(null);
        }
    }
}
