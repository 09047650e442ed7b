package app.ocr

import com.lorvirix.CaptureService
import com.lorvirix.LorviRixAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class CaptureIntervalLoop(private val service: CaptureService) : suspend (CoroutineScope) -> Unit {
    /** The form the service's launch uses; the completion is the launch's, not kept here. */
    constructor(service: CaptureService, completion: Continuation<*>?) : this(service)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Waits the configured capture interval, keeps waiting while the accessibility
     * service reports it is busy, then requests a clean capture.
     */
    suspend operator fun invoke() {
        // Capture interval in seconds: default 1s, at least 0.5s.
        val sec = PreferenceReader(service).prefs.getFloat("capture_interval_sec", 1.0f)
        // Values below 0.5s are raised to 0.5s, e.g. 0.2 gives 500 ms and 1.5 gives 1500 ms.
        val clamped = if (sec < 0.5f) 0.5f else sec
        val intervalMs = (clamped * 1000).toLong()

        delay(intervalMs)

        // Keep waiting one interval at a time while either busy flag is set.
        var svc = LorviRixAccessibilityService.instance
        // The instance is re-read each round, so if the service goes away the wait ends and no
        // flag is set.
        while (svc != null && (svc.isUserInteracting || svc.isGestureActive)) {
            delay(intervalMs)
            svc = LorviRixAccessibilityService.instance
        }
        svc?.captureController?.needsCleanCapture = true
    }
}
