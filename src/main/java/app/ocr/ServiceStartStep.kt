/*
 * Suspending step that starts capture on the given service.
 */
package app.ocr

import com.lorvirix.CaptureService

internal class ServiceStartStep(
    private val service: CaptureService,
) {
    suspend operator fun invoke() {
        CaptureService.startCapture(service)
    }
}
