/*
 * Hides the capture service's overlay tracker if present and delegates frame processing.
 */
package unnamed

internal class CaptureStarter(private val source: PinholeOverlayMode) {
    suspend fun hideOverlay() {
        source.captureService.overlayTracker?.hide()
    }

    suspend fun processFrame() = source.processFrame()
}
