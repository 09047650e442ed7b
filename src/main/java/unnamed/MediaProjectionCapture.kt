package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.Choreographer
import com.lorvirix.CaptureService
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/**
 * [FrameProvider] backed by a [MediaProjectionController] session. Frames are grabbed under one
 * lock. On the mirror stream the overlay may be hidden for a couple of vsyncs before a grab.
 * CLEAN frames are refused until the session reports fullscreen task geometry.
 */
internal class MediaProjectionCapture(
    @JvmField val session: MediaProjectionController,
) : FrameProvider {

    /** Serializes live grabs and one-shot overlay/capture grabs. */
    private val gate = Mutex()
    private val jobs = LinkedHashMap<Int, SharedSlot>()
    private val deadlines = DelayRegistry(1)
    private val frameCallback = BackgroundTask2(2, this)

    @Volatile private var fullscreenWarned = false

    init {
        // Assigns a shared clock, so the most recently constructed instance wins.
        OverlayFadeManager.clock = frameCallback
    }

    override fun hasFrame(displayId: Int): Boolean {
        val slot = jobs[displayId]
        val current = slot?.service
        if (current != null) { val job = current; if (job.isActive) return true }
        return false
    }

    override fun releaseFrame(displayId: Int) {
        jobs.remove(displayId)?.service?.cancel(null)
    }

    override fun isReady(): Boolean {
        return session.streamKind != StreamKind.CLEAN
    }

    override fun getTimestamp(): Long = 250L

    override fun flush() {
        for (slot in jobs.values) slot.service?.cancel(null)
        jobs.clear()
    }

    override fun getCursor(): ValueSource = session.sessionReady

    override fun getLayout(): MultiRoleHolder = session.releaseTask

    override suspend fun fetchFrame(displayId: Int, maskOwnWindow: Boolean): Outcome3? {
        return gate.withLock {
            // A refused CLEAN frame becomes null and still goes through the consent-lost check
            // below.
            val bmp = if (refuseIfNotFullscreen()) null else {
                warnIfNonZeroDisplay(displayId)
                session.captureLatestFrame()
            }
            // Returns null only when live mode was stopped. Any other null frame passes through as
            // null.
            if (checkConsentLost(bmp)) return@withLock null
            bmp?.let { buildResult(it, displayId, false, maskOwnWindow) }
        }
    }

    override fun requestFrame(
        displayId: Int,
        scope: CoroutineScope,
        handler: () -> Boolean,
        rect: Function2<CaptureRequest3, Continuation<Unit>, Any?>,
    ) {
        // Cancels any loop already running for this display, so at most one runs per display.
        releaseFrame(displayId)
        val slot = SharedSlot().also { s ->
            s.service = null
            s.refreshRequested = true
            // The slot is registered before launch. Until the job is assigned, hasFrame reports
            // false for it.
            jobs[displayId] = s
        }
        Log.d("DetectionLog", "MP Loop[$displayId]: started")
        slot.service = scope.launch {
            frameCaptureLoop(this@MediaProjectionCapture, displayId, slot, handler, rect)
        }
    }

    /**
     * The live loop of one display: whenever a frame is asked for and [shouldCapture] allows it,
     * grabs one and hands it to [onFrame]. A deadline set through seekTo holds grabs back until it
     * has passed.
     */
    private suspend fun frameCaptureLoop(
        capture: MediaProjectionCapture,
        displayId: Int,
        slot: SharedSlot,
        shouldCapture: () -> Boolean,
        onFrame: Function2<CaptureRequest3, Continuation<Unit>, Any?>,
    ) {
        while (currentCoroutineContext().isActive) {
            val wait = (capture.deadlines.deadlineMap[displayId] ?: 0L) - System.currentTimeMillis()
            if (wait > 0) {
                delay(wait)
                continue
            }
            if (slot.refreshRequested && shouldCapture()) {
                // Cleared before the grab, so a removeFrame during the grab asks for one more.
                slot.refreshRequested = false
                val frame = capture.fetchFrame(displayId, false)
                if (frame != null) {
                    @Suppress("UNCHECKED_CAST")
                    (onFrame as suspend (CaptureRequest3) -> Unit)(frame)
                }
            }
            delay(capture.getTimestamp())
        }
    }

    override suspend fun fetchPreview(displayId: Int, maskOwnWindow: Boolean): Outcome3? {
        // Consent is awaited outside the gate, so a pending prompt does not block live grabs.
        if (!session.awaitConsent()) return null
        session.resolveStreamKind(null)
        val bmp = gate.withLock {
            captureFrame(displayId)
        }
        return bmp?.let { buildResult(it, displayId, true, maskOwnWindow) }
    }

    override fun seekTo(displayId: Int, delayMs: Long) {
        // The deadline is an absolute wall-clock time. It is combined with any deadline already
        // stored for the display.
        val deadline = System.currentTimeMillis() + delayMs
        deadlines.deadlineMap.merge(displayId, deadline) { old, new -> MultiCaseFunction(18).invoke(old, new) as Long }
    }

    override fun removeFrame(displayId: Int) {
        // Only flags an existing loop. It does nothing when no loop runs for the display.
        jobs[displayId]?.refreshRequested = true
    }

    override fun encodeBitmap(bitmap: Bitmap, displayId: Int): String? {
        return CaptureCache.saveScreenshot(CaptureService.instance ?: return null, bitmap, displayId)
    }

    private suspend fun buildResult(
        bmp: Bitmap,
        displayId: Int,
        isPreview: Boolean,
        accessAmp: Boolean,
    ): Outcome3 {
        val ready = isReady()
        // Masking happens only for a non-CLEAN stream when the caller asks for it.
        val out = if (ready && accessAmp) {
            OwnWindowMask.maskOwnWindow(bmp, displayId)
        } else {
            bmp
        }
        // The last flag is false for previews and for CLEAN frames.
        return Outcome3(out, ready, ready && !isPreview)
    }

    /**
     * A failed grab while the session has no consent and the overlay host is not busy means
     * screen-capture consent was lost: stop live mode with a status message instead.
     */
    private fun checkConsentLost(bmp: Bitmap?): Boolean {
        // Not a consent loss if a frame arrived, consent is still held, or the overlay host is
        // busy.
        if (bmp != null || session.hasConsent ||
            (if (!OverlayCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernOverlayHost else LegacyOverlayHost).isBusy()
        ) return false
        val svc = CaptureService.instance
        if (svc != null && svc.isLive) {
            Log.d("DetectionLog", "MP: screen-capture consent lost, stopping live mode")
            svc.showStatusMessage(svc.getString(R.string.error_screen_capture_denied))
            // Stopping live mode is limited to a running service that is in live mode. Otherwise
            // the caller just sees no frame.
            svc.stopLive()
            return true
        }
        return false
    }

    /**
     * Grabs one frame. On the mirror stream the overlay controller may hide the overlay first;
     * the grab then waits two vsyncs and asks for a frame newer than the fade's pending token,
     * or newer than the generation taken before the fade.
     */
    private suspend fun captureFrame(displayId: Int): Bitmap? {
        if (session.streamKind == StreamKind.CLEAN) {
            if (refuseIfNotFullscreen()) return null
            warnIfNonZeroDisplay(displayId)
            return session.captureNextFrame()
        }
        if (!session.warmUpMirror(true)) return null
        val host = (if (!OverlayCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernOverlayHost else LegacyOverlayHost).controller()
        // Generation taken before the overlay fade starts.
        val generation = session.getGeneration()
        val fade = host?.beginFade(displayId)
        try {
            // Overlay already hidden or about to hide. Prefer the fade's pending token; if there
            // is none, fall back to the generation taken before the fade started.
            if (fade != null && (fade.hiddenNow || fade.hidePending)) {
                val token = if (fade.hiddenNow) null else OverlayFadeManager.findPendingToken(displayId)
                // Two vsyncs give the hide time to reach the mirrored stream before the grab.
                waitVsyncFrames(2)
                warnIfNonZeroDisplay(displayId)
                if (token != null) return session.captureAfter(token)
                val frame = session.captureAfter(generation)
                // If the overlay was already hidden, a missing newer frame yields null. Otherwise
                // the next frame is taken, even though the overlay may still show in it.
                if (frame != null || fade.hiddenNow) return frame
                return session.captureNextFrame()
            }
            warnIfNonZeroDisplay(displayId)
            return session.captureNextFrame()
        } finally {
            // Runs on return, error and cancellation, so a started fade is always ended.
            if (host != null && fade != null) host.endFade(fade)
        }
    }

    /**
     * Refuses CLEAN output unless the session reports proven fullscreen task geometry;
     * the refusal is reported once until the geometry is proven again.
     */
    private fun refuseIfNotFullscreen(): Boolean {
        if (session.streamKind != StreamKind.CLEAN) return false
        // Geometry is due for a reprobe, so the frame is allowed and the warning is re-armed for
        // the next refusal.
        if (session.needsReprobe()) {
            fullscreenWarned = false
            return false
        }
        // The status message is shown once per refusal streak, not on every grab.
        if (!fullscreenWarned) {
            fullscreenWarned = true
            Log.d("DetectionLog", "MP: CLEAN frame refused — task geometry unproven or non-fullscreen")
            val service = CaptureService.instance
            if (service != null) {
                service.showStatusMessage(service.getString(R.string.error_single_app_not_fullscreen))
            }
        }
        return true
    }

    /** Suspends until [count] Choreographer frame callbacks have fired. */
    private suspend fun waitVsyncFrames(count: Int) {
        repeat(count) {
            suspendCancellableCoroutine { cont ->
                Choreographer.getInstance().postFrameCallback(FrameResumer(cont, 0))
            }
        }
    }

    /** MediaProjection only mirrors display 0 — warn on any other requested displayId. */
    private fun warnIfNonZeroDisplay(displayId: Int) {
        if (displayId != 0) {
            Log.d("DetectionLog",
                "MP: WARNING — capture requested for display $displayId; MediaProjection only mirrors display 0")
        }
    }
}
