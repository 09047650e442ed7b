/*
 * Turns the screenshot callback into a cancellable suspension, handing the continuation and
 * display id to a ScreenshotCallback.
 */
package app.ocr

import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Screenshot via AccessibilityService.takeScreenshot() (API 30+).
 */
internal class TakeScreenshotStep(
    private val controller: CaptureController,
    private val displayId: Int,
) {
    suspend operator fun invoke(): Bitmap? = suspendCancellableCoroutine { cont ->
        val executor = controller.service.mainExecutor

        // The service's main executor is the one passed for the callback's methods to run on.
        controller.service.takeScreenshot(displayId, executor, ScreenshotCallback(controller, cont, displayId))
    }
}
