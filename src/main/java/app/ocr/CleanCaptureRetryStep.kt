package app.ocr

import android.graphics.Bitmap
import com.lorvirix.CaptureService
import com.lorvirix.LorviRixAccessibilityService
import java.util.concurrent.CancellationException

/**
 * Processes a clean frame. If processing is cancelled, asks the accessibility
 * service's capture controller for a fresh clean capture before rethrowing.
 */
internal class CleanCaptureRetryStep(
    private val service: CaptureService,
    private val bitmap: Bitmap,
) {
    suspend operator fun invoke() {
        try {
            service.processClean(bitmap)
        } catch (e: CancellationException) {
            AppLog.log("processClean: cancelled, requesting fresh capture")
            // Only the accessibility capture path has a controller to flag; other capture paths
            // get no fresh-capture request.
            if (service.usesAccessibilityCapture()) {
                LorviRixAccessibilityService.instance?.captureController?.needsCleanCapture = true
            }
            // Rethrown so cancellation still reaches the caller after the flag is set.
            throw e
        }
    }
}
