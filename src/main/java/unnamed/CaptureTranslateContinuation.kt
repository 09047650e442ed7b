/*
 * Loads a stored source clip under the audio database lock and drives the capture-to-translation
 * step. The step grabs a preview frame and drops it if the pill state or the display session has
 * gone stale. Otherwise it builds and shows the capture pill, configures the capture service for
 * the display, and feeds it the first frame, or a live restart when no frame was captured.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Build
import com.lorvirix.CaptureService
import kotlinx.coroutines.sync.withLock

suspend fun CaptureTranslateContinuation(
    context: Context,
    language: String,
    text: String,
    pipeline: Pipeline,
): Any? = LocalAudioDatabase.mutex.withLock {
    // A null database ends the locked block with null, so the pipeline never runs.
    val database = LocalAudioDatabase.getDatabase(context) ?: return@withLock null
    // If the read returns null, ?.let skips the pipeline and the function returns null.
    LocalAudioDatabase.readWithFallback(
        database,
        "clip $language/$text",
        null,
    ) { database.sourceClip(text, language) }?.let { pipeline(it) }
}

suspend fun CaptureTranslateContinuation(
    service: ServiceHandle,
    displayId: Int,
    state: PillState,
    session: ActiveSession,
    context: Context,
    windowManager: WindowManagerWrapper,
    region: LiveRegion,
    host: WindowHost,
    position: Point,
    captureService: CaptureService,
): Any? {
    val synchronizedSimpleDateFormat = DateFormats
    AppSettings(service.context).effectiveFps()
    CaptureLog.mark()
    // API 30 and up uses the modern backend unless forceLegacy is set; a null capturer leaves
    // preview null.
    val preview = (if (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend else LegacyCaptureBackend)
        .capturer()
        ?.fetchPreview(displayId, true)
    val rawPreview = preview?.bitmap
    val expectedSessionKey = SessionKeys.forDisplay(service.context, displayId)
    // Stale check: the service must still hold this exact state object, and the display's current
    // session key must equal session.
    if (service.activeState !== state || expectedSessionKey != session) {
        rawPreview?.recycle()
        // Only a state that is still current is cleared and closed with RESTART; a state that has
        // already been replaced is not touched.
        if (service.activeState === state) {
            service.activeState = null
            ServiceHandle.closeState(state, Outcome3.RESTART, null)
        }
        return Unit
    }

    state.session = session
    val pill = CapturePillController(displayId, service.overlayConfig, windowManager, context)
    pill.onDismiss = {
        service.removePill(pill)
    }
    pill.onRegionChange = {
        service.applyRegion(displayId, region)
    }
    pill.previewEnabled = true
    val pillStyle = region
    pill.region = pillStyle
    pill.host = host
    state.pill = pill
    // The pill is shown with rawPreview, which may be null, before the capture service gets its
    // displays and style.
    pill.show(position.x, position.y, rawPreview)
    val latestDisplays = AppSettings(service.context).displays()
    captureService.setDisplays(displayId, latestDisplays)
    captureService.setDisplayStyle(displayId, pillStyle)
    // trackWindow is false only when the host is TRANSLATION; drainForBurst also needs a negative
    // interval, so -1.0f with a non-TRANSLATION host makes both true.
    val trackWindow = pill.hostState.current() != WindowHost.TRANSLATION
    val drainForBurst = trackWindow && pill.captureInterval() < 0.0f
    // Without a preview frame, live capture restarts; either result is attached to the pill.
    val initialResult = if (preview != null) {
        captureService.processFrame(
            preview,
            displayId,
            trackWindow = trackWindow,
            drainForBurst = drainForBurst,
        )
    } else {
        captureService.restartLive(displayId, trackWindow, drainForBurst)
    }
    pill.attach(initialResult)
    return Unit
}
