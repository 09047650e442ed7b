package unnamed

import android.os.Build
import android.view.View
import com.lorvirix.CaptureService
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Runs consent, stream-kind resolution, then live mode; every exit that gives up stops and clears
 * the overlay tracker.
 */
class StartCaptureCoroutine(
    private val legacyPath: Boolean,
    private val captureSource: OverlayMode,
    private val service: CaptureService,
) {
    suspend fun run(scope: CoroutineScope) {
        // The legacy path needs no consent check; otherwise ask the capture source.
        if (legacyPath) {
            LegacyCapture.prepare()
        } else {
            val granted = captureSource.requestConsent()
            if (!granted) {
                service.showStatusMessage(service.getString(R.string.error_screen_capture_denied))
                service.overlayTracker?.stop()
                service.overlayTracker = null
                return
            }
        }

        // Checked after each suspending step so a cancelled start never refreshes the overlay or
        // goes live.
        scope.ensureActive()

        // Without consent there is nothing to resolve: re-anchor the overlay and go live.
        if (!service.captureSession.hasConsent) {
            service.overlayTracker?.refresh()
            service.startLive()
            return
        }

        // On API 34 or later with the kind still unknown, the overlay is created first so its chip
        // can be passed to resolveStreamKind.
        val useSdk34 = Build.VERSION.SDK_INT >= 34 &&
            service.captureSession.streamKind == StreamKind.UNKNOWN
        if (useSdk34) {
            service.overlayTracker?.createOverlay(true)
        }
        // A removed overlay counts as no chip.
        val chip = service.overlayTracker?.overlay?.takeUnless { it.removed }

        val streamKind = service.captureSession.resolveStreamKind(chip)
        // Show progress in place of the chip while capture is prepared.
        service.overlayTracker?.overlay?.takeUnless { it.removed }?.let {
            it.chipView.visibility = View.INVISIBLE
            it.progressBar.visibility = View.VISIBLE
        }

        scope.ensureActive()

        if (streamKind == StreamKind.UNKNOWN && service.captureSession.hasConsent) {
            // Keep the chip hidden while the stream kind is settled, unless the capture
            // source reports a windowed capture display.
            val hideChipDuringCapture = !captureSource.hasWindowedCaptureDisplay()
            if (hideChipDuringCapture) {
                service.overlayTracker?.setVisibleState(false)
            }

            val armed = service.ensureStreamKind(captureSource)
            // On failure the chip is not shown again; the tracker is stopped and cleared instead.
            if (!armed) {
                service.overlayTracker?.stop()
                service.overlayTracker = null
                return
            }

            if (hideChipDuringCapture) {
                service.overlayTracker?.setVisibleState(true)
            }
        }

        scope.ensureActive()

        service.overlayTracker?.refresh()
        service.startLive()
    }
}
