package unnamed

import android.accessibilityservice.AccessibilityService
import android.graphics.Bitmap
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Receives one accessibility screenshot of a display: resumes the waiting capture with a software
 * copy of the picture, or with null after storing the failure text in [failure].
 */
class ScreenshotResultCallback(
    private val onCaptured: ScreenshotCallbackHolder?,
    private val manager: AccessibilityCaptureManager,
    private val continuation: CancellableContinuation<Any?>,
    private val displayId: Int,
    private val failure: ur2,
) : AccessibilityService.TakeScreenshotCallback {
    override fun onSuccess(screenshot: AccessibilityService.ScreenshotResult) {
        onCaptured?.invoke()
        val buffer = screenshot.hardwareBuffer
        // The copy is a software bitmap that stays usable after the hardware buffer is closed.
        val bitmap = Bitmap.wrapHardwareBuffer(buffer, screenshot.colorSpace)?.copy(Bitmap.Config.ARGB_8888, false)
        buffer.close()
        continuation.resume(bitmap)
    }

    override fun onFailure(errorCode: Int) {
        // Set before resuming so the caller can read it once the suspension ends.
        failure.a = "error $errorCode"
        continuation.resume(null)
    }
}
