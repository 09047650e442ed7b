/*
 * Runs a live capture loop for one display, in which each tick captures a frame, recognizes text,
 * matches the new lines against the boxes shown last time, and then re-renders, presents or
 * translates them. State that carries across ticks lives in mutable fields: lastBoxes, crop and
 * view geometry, the retry deadline and the black-frame timer. clearState, resetState and reset
 * each wipe a wider slice of that state. start, stop, hide and dismiss drive the reconciler and
 * the overlay host around those resets, and tick returns the delay in milliseconds before the next
 * pass.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.lorvirix.CaptureService
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements FuriganaHost for one display. The policy decides whether an overlay is drawn, how
 * boxes are presented and how pending boxes are translated.
 */
class SessionController(
    val service: CaptureService,
    @JvmField val displayId: Int,
    val policy: ModeHandler,
) : FuriganaHost {

    override fun mode(): OutputMode = policy.mode()

    /**
     * get() may return null; tick and nextDelay both treat null as having no capture target.
     */
    @JvmField val sourceHolder = DisplayLookup(displayId, 3)

    var job: Job? = null
    /**
     * With SupervisorJob, one failing child does not cancel its siblings, and launched work runs
     * on the main dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        private const val TAG_LIVE = "ReconcilerLive"

        // Samples a coarse grid; a frame is "black" when no sampled channel exceeds 12.
        @JvmStatic
        fun isBlackFrame(bitmap: Bitmap): Boolean {
            // The grid starts at 32 with a stride of 64, so a 200x130 bitmap samples x=32,96,160
            // and y=32,96, which is six pixels. A bitmap no wider or taller than 32 samples
            // nothing and counts as black.
            val step = 64
            for (x in 32 until bitmap.width step step) {
                for (y in 32 until bitmap.height step step) {
                    val pixel = bitmap.getPixel(x, y)
                    // Channels are taken from the packed ARGB int, and alpha is ignored.
                    val r = (pixel shr 16) and 0xFF
                    val g = (pixel shr 8) and 0xFF
                    val b = pixel and 0xFF
                    if (r > 12 || g > 12 || b > 12) {
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * A null value means nothing is shown; tick reads null as an empty list, and the shown-empty
     * path stores null rather than an empty list.
     */
    var lastBoxes: List<TextBox>? = null
    val typewriter = Typewriter()
    /**
     * The crop fields are recorded from the first layout seen while no boxes are shown. A
     * cropWidth of 0 means none is recorded yet, so the dimension check in tick is skipped.
     */
    var cropX = 0
    var cropY = 0
    var cropWidth = 0
    var cropHeight = 0
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Set by render when line keys and boxes differ; forces a re-render on the next tick that
     * finds no changes.
     */
    var changed = false
    /**
     * Set when a page-layout present was skipped because the user was interacting; the next tick
     * without changes presents and clears it.
     */
    var deferredClear = false

    @JvmField var frameCount = 0
    @JvmField var nextRetry: Long? = null
    /**
     * Uptime of the first frame in the current run of black frames, or 0 when the last frame was
     * not black.
     */
    var blackFrameSince = 0L
    /**
     * Keeps the blocked-capture error to one showing until reset clears this flag.
     */
    var secureWarned = false
    @JvmField var wasEmpty = false

    init {
        Prefs(service)
    }

    /**
     * liveSource is passed as a function reference, so the API-level choice is made on each call,
     * and the Supplier reads sourceHolder lazily.
     */
    @JvmField val reconciler = Reconciler(
        scope, service, displayId, TAG_LIVE,
        ::liveSource,
        Supplier { sourceHolder.get() },
        ReconcilerStep(this, null, 0),
        ReconcilerStep(this, null, 1),
    )

    // Screenshot-based capture on API 30+, unless the legacy path is forced.
    private fun liveSource(): LiveCaptureSource =
        if (!CaptureFlags.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureSource else LegacyCaptureSource

    // Runs one capture/recognition/overlay pass and returns the delay before the next one.
    suspend fun tick(): Long {
        val prefs = Prefs(service)
        // While the user is interacting, no capture happens and the loop polls again after 100 ms.
        if (service.isInteracting(displayId)) return 100L

        val state = service.sessionState()
        // An overlay-drawing policy first needs the session overlay CLEAN, so this pass only
        // cleans it and waits.
        if (policy.drawsOverlay() && state.status() != OverlayStatus.CLEAN) {
            service.cleanOverlay()
            return prefs.idleIntervalMs()
        }

        val target = sourceHolder.get() ?: run {
            reconciler.settle()
            return prefs.idleIntervalMs()
        }

        if (liveSource().host() == null) {
            reconciler.settle()
            return prefs.idleIntervalMs()
        }

        val ready = target.readyState()
        // If the target is not ready yet, suspend until it reports true, then return 0 so the next
        // pass runs immediately.
        if (ready != null && !ready.value) {
            ready.first { it }
            reconciler.settle()
            return 0L
        }

        frameCount++
        val debug = prefs.debugOverlay()
        val wasReset = reconciler.stateReset
        reconciler.stateReset = false

        // Page mode is only possible when the policy draws no overlay, and only when the service
        // layout is WINDOW_PAGE.
        val pageCapable = !policy.drawsOverlay() && target.pageModeCapable()
        val pageMode = pageCapable && service.captureLayout() == CaptureLayout.WINDOW_PAGE

        // While the page overlay is visible, the loop skips capture and checks again every 50 ms.
        if (pageMode && PageOverlay.isShowing(displayId)) {
            reconciler.settle()
            return 50L
        }

        val captureBlock = FrameCapture(pageCapable, pageMode, target, this, null)
        val gate = service.captureGate
        // The optional gate wraps the capture. A null frame clears state only if the target
        // exposes readiness and the session is not held.
        val frame = if (gate == null) captureBlock() else gate.guard(displayId, target, captureBlock)
        if (frame == null) {
            if (target.readyState() != null && !state.isHeld()) {
                clearState()
            }
            reconciler.settle()
            return prefs.idleIntervalMs()
        }

        val bitmap = frame.bitmap
        val capturedAt = frame.timestampMs
        // Declared outside the try so the finally block can release it on every return path.
        var handle: OcrHandle? = null
        try {
            // A size change against the recorded crop, such as 1080x2400 becoming 2400x1080, drops
            // all state and skips this frame.
            if (cropWidth != 0 && (bitmap.width != cropWidth || bitmap.height != cropHeight)) {
                Log.w(
                    TAG_LIVE,
                    "Capture dims changed (${cropWidth}x$cropHeight \u2192 ${bitmap.width}x${bitmap.height}), clearing state"
                )
                clearState()
                return prefs.idleIntervalMs()
            }

            if (isBlackFrame(bitmap)) {
                val now = SystemClock.uptimeMillis()
                if (blackFrameSince == 0L) blackFrameSince = now
                if (lastBoxes != null) clearState()
                // A capture that stays black usually means the app blocks screenshots.
                if (now - blackFrameSince >= 8000L && !secureWarned) {
                    secureWarned = true
                    service.showError(service.getString(R.string.error_capture_blocked_secure))
                }
                return prefs.idleIntervalMs()
            }

            // Any non-black frame restarts the timer, so the warning needs 8000 ms of consecutive
            // black frames.
            blackFrameSince = 0L
            val ocrStart = SystemClock.uptimeMillis()
            val result = service.recognize(bitmap, displayId, frame.isCropped(), frame.isScaled(), true)
            val layout = result.layout
            handle = layout?.handle
            val ocrMs = SystemClock.uptimeMillis() - ocrStart
            // Interaction that starts during recognition discards the result; the finally block
            // still releases the handle and recycles the bitmap.
            if (service.isInteracting(displayId)) return 100L

            val previous: List<TextBox> = lastBoxes ?: emptyList()
            // With nothing recognized and nothing shown, the typewriter is cleared, a retry
            // deadline is taken from it, and only the status is shown.
            if (layout == null && previous.isEmpty()) {
                val now = SystemClock.uptimeMillis()
                typewriter.clear()
                nextRetry = typewriter.nextDeadline(now)
                policy.showStatus(result.status())
                return nextDelay(prefs)
            }

            if (layout != null) {
                val offsetX = layout.offsetX
                val offsetY = layout.offsetY
                val captureWidth = layout.captureWidth
                val captureHeight = layout.captureHeight
                // Offsets are checked only while boxes are shown. With none shown, the new
                // layout's geometry is adopted instead.
                if (previous.isNotEmpty()) {
                    if (offsetX != cropX || offsetY != cropY) {
                        Log.w(
                            TAG_LIVE,
                            "Crop offsets changed ($cropX,$cropY \u2192 $offsetX,$offsetY), clearing state"
                        )
                        clearState()
                        return prefs.idleIntervalMs()
                    }
                } else {
                    cropX = offsetX
                    cropY = offsetY
                    cropWidth = captureWidth
                    cropHeight = captureHeight
                }
                viewWidth = layout.viewWidth
                viewHeight = layout.viewHeight
            }

            val lines: List<TextLine> = layout?.blocks()?.lines() ?: emptyList()

            val language = Languages.info(prefs.sourceLanguage())
            val matchTracer = if (debug) TraceCallback(this, 0) else null
            val match = BoxMatcher.match(lines, previous, language.script, matchTracer)
            val now = SystemClock.uptimeMillis()
            typewriter.tracer = if (debug) TraceCallback(this, 1) else null
            // The outcome splits boxes into held, dropped and pending, and supplies the next retry
            // deadline. The flags pass right-to-left script and whether the mode is translation.
            val outcome = typewriter.advance(
                match, language.script, language.direction == TextDirection.RTL,
                capturedAt, now, policy.mode() == OutputMode.TRANSLATION
            )
            typewriter.touch(match.matched.map { it.key() }, now)

            val count = frameCount
            // Typewriter stats are logged on every 120th counted frame.
            if (count % 120 == 0) {
                Log.i(TAG_LIVE, "typewriter stats c$count: ${typewriter.stats.summary()}")
            }

            nextRetry = outcome.nextRetry
            // Boxes kept on screen are the matched ones plus those the typewriter holds back.
            val shown = match.matched + outcome.held
            val pending = outcome.pending()
            pending.isEmpty()
            val removed = match.stale + outcome.dropped
            val pendingBoxes = pending.mapNotNull { it.box() }
            (removed + pendingBoxes).isEmpty()

            if (debug) {
                val jitter = match.jitter()
                val jitterText = if (jitter != null) {
                    " jit=" + jitter.samples() + " " +
                        String.format("%+.2f@%.2f ", jitter.dxMean(), jitter.dxSpread()) +
                        String.format("%+.2f@%.2f", jitter.dyMean(), jitter.dySpread())
                } else {
                    ""
                }
                DebugLog.log(
                    "D$displayId c$frameCount clean: ocr=${ocrMs}ms u=${match.unchangedCount()}" +
                        " c=${match.changedCount()} m=${match.movedCount()} n=${match.newCount()}" +
                        " held=${outcome.held.size} drop=${outcome.dropped.size}" +
                        " repos=${match.repositioned} up=${match.updatedCount()}$jitterText"
                )
            }

            // A pass counts as changed if anything went stale, is pending or was dropped, or if
            // any box was repositioned.
            val hasChanges = match.stale.isNotEmpty() || pending.isNotEmpty() ||
                outcome.dropped.isNotEmpty() || match.repositioned > 0

            if (!hasChanges) {
                val lineTexts = lines.map { it.text() }
                val unchanged = BoxDiff.diff(lineTexts, shown).isEmpty()
                // Even without changes, render again after an empty state, when texts differ from
                // the shown boxes, or when the previous render flagged a key difference.
                if (wasEmpty || !unchanged || changed) {
                    render(shown, lines)
                }
                if (deferredClear) {
                    deferredClear = false
                    policy.present(
                        shown, layout?.blocks(), frame.isCropped(), frame.isScaled(),
                        PresentCallback(target, bitmap, this, 0), result.status()
                    )
                }
                return nextDelay(prefs)
            }

            deferredClear = false
            // With nothing to translate, the shown set becomes lastBoxes directly. When that set
            // is empty, a pending retry clears the overlay; otherwise only the status is shown.
            if (pending.isEmpty()) {
                lastBoxes = if (shown.isEmpty()) null else shown
                if (shown.isEmpty()) {
                    if (outcome.nextRetry != null) {
                        liveSource().host()?.clearOverlay(displayId)
                    } else {
                        policy.showStatus(result.status())
                    }
                    return nextDelay(prefs)
                }
                render(shown, lines)
                policy.present(
                    shown, layout?.blocks(), frame.isCropped(), frame.isScaled(),
                    PresentCallback(target, bitmap, this, 1), result.status()
                )
                return nextDelay(prefs)
            }

            val langPrefs = Prefs(service)
            val sourceLanguage = langPrefs.sourceLanguage()
            val targetLanguage = langPrefs.targetLanguage()
            // Pending boxes go to the policy together with the crop origin, a handler for partial
            // results and the regions cropped around them.
            val translated = policy.translate(
                pending, frame, cropX, cropY,
                PartialResultHandler(this, shown, lines, null, 4),
                PendingRegions.crop(pending, lines, layout?.handle)
            )

            if (policy.mode() == OutputMode.TRANSLATION) {
                for (box in translated) {
                    // History records only pairs where both the source and the translation are
                    // non-empty, and only in translation mode.
                    if (box.source.isNotEmpty() && box.translation.isNotEmpty()) {
                        service.history().record(
                            box.source, box.translation, box.key(), sourceLanguage, targetLanguage, box.bounds()
                        )
                    }
                }
            }
            lastBoxes = shown + translated
            render(shown + translated, lines)
            // In page layout, presenting during interaction is postponed: deferredClear makes a
            // later unchanged tick present instead.
            if (!policy.drawsOverlay() && service.captureLayout() == CaptureLayout.WINDOW_PAGE &&
                service.isInteracting(displayId)
            ) {
                deferredClear = true
                reconciler.settle()
                return 100L
            }
            policy.present(
                shown + translated, layout?.blocks(), frame.isCropped(), frame.isScaled(),
                PresentCallback(target, bitmap, this, 2), result.status()
            )
            return nextDelay(prefs)
        } finally {
            handle?.release()
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Does nothing unless the policy draws an overlay. It diffs line keys against boxes to set
     * changed, expands each box, and renders with the stored crop geometry. The view bounds are
     * passed only when both view sizes are positive.
     */
    fun render(list: List<TextBox>, list1: List<TextLine>) {
        wasEmpty = false
        if (policy.drawsOverlay()) {
            val list2 = list1.map { it.key }
            val list3 = BoxDiff.diff(list2, list)
            changed = list3.isNotEmpty()

            val list4 = ArrayList<TextBox>()
            for (box in list) {
                list4.addAll(OverlayBoxes.expand(box))
            }

            val src = OverlayHint(
                if (viewWidth > 0 && viewHeight > 0) Rect(0, 0, viewWidth, viewHeight) else null,
                list3
            )
            CaptureService.renderOverlay(
                service, list4, cropX, cropY, cropWidth, cropHeight,
                false, displayId, src, 160
            )
        }
    }

    override fun restart() {
        reset()
        Reconciler.wake(reconciler)
    }

    /**
     * Returns the idle interval only when no retry is scheduled and the reconciler's fast window
     * has passed. Otherwise it returns the source's cadence, or 500 ms when there is no source.
     */
    fun nextDelay(prefs: Prefs): Long {
        val source = sourceHolder.get()
        val cadence = source?.intervalMs() ?: 500L
        return when {
            nextRetry == null && SystemClock.uptimeMillis() >= reconciler.fastUntil -> prefs.idleIntervalMs()
            else -> cadence
        }
    }

    /**
     * Cancels any reconciler work, registers this display's listener, replaces the running session
     * job with a new one in scope, and then wakes the reconciler.
     */
    override fun start() {
        reconciler.cancel()
        liveSource().addListener(displayId, DeferredSupplier(this, 0))
        job?.cancel()
        job = scope.launch(block = SessionTask(this, null, 20))
        Prefs(service).sourceLanguage()
        SessionHooks.onStart()
        Reconciler.wake(reconciler)
    }

    override fun stop() {
        // Cancelling the scope also cancels job, because job was launched in it.
        scope.cancel()
        reset()
        Log.i(TAG_LIVE, "typewriter stats: ${typewriter.stats.summary()}")
        liveSource().removeListener(displayId)
        liveSource().host()?.clearOverlay(displayId)
    }

    override fun hide() {
        liveSource().host()?.clearOverlay(displayId)
        reset()
        // Resumes after a fixed 800 ms, whereas dismiss waits for the idle interval.
        reconciler.resumeAfter(800L)
    }

    override fun dismiss() {
        liveSource().host()?.clearOverlay(displayId)
        reset()
        reconciler.resumeAfter(Prefs(service).idleIntervalMs())
    }

    /**
     * Same as resetState, but also removes whatever overlay the live host is showing.
     */
    fun clearState() {
        resetState()
        liveSource().host()?.clearOverlay(displayId)
    }

    /**
     * Clears per-frame matching state but keeps the black-frame timer, the warning flag and
     * fastUntil. Setting stateReset tells the reconciler, and tick clears the flag on its next
     * counted frame.
     */
    fun resetState() {
        lastBoxes = null
        typewriter.reset()
        nextRetry = null
        cropX = 0
        cropY = 0
        cropWidth = 0
        cropHeight = 0
        viewWidth = 0
        viewHeight = 0
        changed = false
        deferredClear = false
        reconciler.stateReset = true
    }

    /**
     * The fullest reset: it also cancels the reconciler, ends the fast window, and re-arms the
     * blocked-capture warning.
     */
    fun reset() {
        reconciler.cancel()
        resetState()
        reconciler.fastUntil = 0L
        blackFrameSince = 0L
        secureWarned = false
    }
}
