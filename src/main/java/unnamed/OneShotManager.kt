/*
 * Runs one-shot screen capture, text recognition and translation cycles for each display, drawing
 * the results as overlays and, for the panel display, updating the panel. The same class also acts
 * as a CaptureResultInfo that forwards to a wrapped result. In service mode, stamp is a generation
 * counter that cancelAll increments, and runOneShot compares the key's generation with it after
 * each suspending stage. runHoldCycle calls runOneShot and turns failure results into status
 * overlay messages. The two constructors give owner, state and stamp different meanings, and each
 * method casts them to the type it expects.
 */
package unnamed

import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Build
import android.util.Log
import android.view.Display
import com.lorvirix.CaptureService
import com.lorvirix.R
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import unnamed.CaptureResultKind as ResultKind
import unnamed.OverlayMode as DisplayMode

/**
 * Runs one-shot capture and translation cycles for [CaptureService]; also serves as a
 * capture result that forwards to a wrapped result with its own tags and timestamp.
 */
class OneShotManager : CaptureResultInfo {
    /**
     * Holds the CaptureService when built with the first constructor, or the wrapped
     * CaptureResultInfo (possibly null) when built with the second.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val state: Any?

    @JvmField
    var stamp: Long

    constructor(service: CaptureService) {
        owner = service
        state = LinkedHashMap<Int, PendingHold>()
        stamp = 0L
    }

    constructor(wrapped: CaptureResultInfo?, tags: TagSet, timestamp: Long) {
        owner = wrapped
        state = tags
        stamp = timestamp
    }

    /**
     * Incrementing stamp first makes any in-flight runOneShot with the old generation return
     * HoldStale at its next check. The display ids are copied before the map is cleared so their
     * status overlays can still be cleared afterwards. Example: stamp 4 becomes 5, keys [0, 2] are
     * copied, and then overlay.clear(0) and overlay.clear(2) run.
     */
    fun cancelAll() {
        stamp += 1L
        val displayIds: List<Int> = (state as LinkedHashMap<Int, PendingHold>).keys.toList()

        for (pending in (state as LinkedHashMap<Int, PendingHold>).values) {
            pending.cancel(null)
        }

        (state as LinkedHashMap<Int, PendingHold>).clear()
        // Use the modern backend on API 30+ unless legacy capture is forced.
        val overlay = (if (!CaptureCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend.instance
        else LegacyCaptureBackend.instance).statusOverlay()
        if (overlay != null) {
            for (displayId in displayIds) {
                overlay.clear(displayId)
            }
        }
    }

    /**
     * Nothing is shown when the backend has no status overlay or the DisplayManager has no display
     * for this id.
     */
    fun showStatus(displayId: Int, message: String) {
        val overlay = (if (!CaptureCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend.instance
        else LegacyCaptureBackend.instance).statusOverlay()
        val displayManager = (owner as CaptureService).getSystemService(DisplayManager::class.java)
        val display: Display? = displayManager?.getDisplay(displayId)
        if (overlay != null && display != null) {
            overlay.showMessage(display, message)
        }
    }

    /**
     * The generation is checked before capture, before recognition, after recognition and after
     * translation, because cancelAll can run while any of these suspend. Once the frame is
     * fetched, the finally block releases the recognition lease and recycles the bitmap on every
     * return path, stale and failure returns included.
     */
    suspend fun runOneShot(displayId: Int, key: PanelCycleKey): HoldResult {
        val service = owner as CaptureService
        if (!service.isConfigured) {
            return HoldFailed("service not configured")
        }
        if (key.generation != stamp) {
            return HoldStale
        }
        // A mode carried in the key takes precedence over the stored display mode.
        val mode = key.mode ?: AnkiDeckApi(service).displayMode()
        AnkiDeckApi(service).targetLanguage()
        AppConfig.getSession()
        val provider = (if (!CaptureCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend.instance
        else LegacyCaptureBackend.instance).frameProvider()
            ?: return HoldFailed("screenshot failed")
        val frame = provider.fetchPreview(displayId, true)
            ?: return HoldFailed("screenshot failed")
        val bitmap = frame.bitmap
        var handle: ImageLease? = null
        try {
            // A newer cycle started meanwhile; drop this one.
            if (key.generation != stamp) {
                return HoldStale
            }
            service.applyDisplayStyle(displayId)
            val outcome = service.recognizeText(
                bitmap, displayId, frame.cropped, frame.fromCache, mode != DisplayMode.FURIGANA, null
            )
            val ocr = outcome.ocr
            handle = ocr?.handle
            if (key.generation != stamp) {
                return HoldStale
            }
            if (ocr == null) {
                return HoldNoText(outcome.status)
            }
            val group = ocr.blocks
            val left = ocr.left
            val top = ocr.top
            val right = ocr.right
            val bottom = ocr.bottom
            val imagePath = service.extractText(bitmap, displayId, false)
            val settings = AnkiDeckApi(service)
            val language = settings.sourceLanguage()
            val engine = settings.targetLanguage()
            var glossary: List<String>? = null
            val lineTexts = group.lines.map { it.text }
            // The callback stores terms into the local glossary. It is passed to
            // updatePanelContent only on the panel display, and it stays null if the pipeline
            // never calls the callback.
            val pipeline = createProcessor(mode, service.lineMerger.merge(lineTexts, ocr.handle, null)) { terms ->
                glossary = terms
            }
            val segments = try {
                // Partial results are drawn only while the generation still matches, so a
                // cancelled cycle stops painting intermediate overlays. The ObstacleSet rectangle
                // spans the whole recognized image, from (0,0) to its width and height.
                pipeline.translate(group, bitmap, left, top, right, bottom) { partial ->
                    if (key.generation == stamp) {
                        (owner as CaptureService).applyOverlayAfterTranslation(
                            partial, left, top, right, bottom, false, displayId,
                            ObstacleSet(2, Rect(0, 0, ocr.width, ocr.height))
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation propagating instead of being reported as
                // a translation failure.
                throw e
            } catch (e: Exception) {
                Log.w("OneShotManager", "hold translate failed on D$displayId: ${e.javaClass.simpleName}")
                // Only the exception's simple class name is carried in the result and the log.
                return HoldTranslationFailed(e.javaClass.simpleName)
            }

            if (key.generation != stamp) {
                return HoldStale
            }
            // An empty segment list draws no final overlay, but the cycle still continues to
            // recording and the panel update.
            if (segments.isNotEmpty()) {
                service.applyOverlayAfterTranslation(
                    segments, left, top, right, bottom, false, displayId,
                    ObstacleSet(2, Rect(0, 0, ocr.width, ocr.height))
                )
            }

            // Only SegmentTranslator output is recorded, and every record in this cycle shares one
            // capture id and the source "one_shot". Segments are paired with recognized lines by
            // index, and a segment with no matching line or with empty text is skipped. Example: 3
            // segments over 2 lines records at most indices 0 and 1.
            if (pipeline is SegmentTranslator) {
                val captureId = TranslationRecorder.newCaptureId()
                segments.forEachIndexed { index, segment ->
                    val line = group.lines.elementAtOrNull(index)
                    if (line != null && segment.text.length > 0) {
                        service.recorder.recordTranslation(
                            captureId, line.text, segment.text, line.bounds, language, engine, "one_shot",
                            null, if (imagePath != null) FromPathSource(imagePath) else null
                        )
                    }
                }
            }

            // The panel is updated only for the display the key names as the panel display. A
            // failure here is logged, and the cycle still returns HoldDone.
            if (displayId == key.panelDisplayId) {
                try {
                    service.updatePanelContent(
                        group, imagePath, displayId, frame.cropped, frame.fromCache, glossary, outcome.status
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("OneShotManager", "hold panel update failed on D$displayId: ${e.javaClass.simpleName}")
                }
            }

            return HoldDone
        } finally {
            handle?.release()
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * Chooses the pipeline by mode ordinal. Ordinals 0, 2 and 3 get a SegmentTranslator over the
     * merged lines with the glossary callback. Ordinal 1 gets a TaggedMultiHolder built from the
     * source-language engine and the service's text paint. Any other ordinal throws.
     */
    fun createProcessor(
        mode: DisplayMode,
        lines: ArrayList<String>,
        onGlossary: suspend (List<String>) -> Unit
    ): OverlayPipeline {
        val service = owner as CaptureService
        return when (mode.ordinal) {
            0, 2, 3 -> SegmentTranslator(lines, onGlossary)
            1 -> TaggedMultiHolder(
                LanguageEngineRegistry.getEngine(service, AnkiDeckApi(service).sourceLanguage()),
                service.textPaint
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * When no result is wrapped, this falls back to UNKNOWN, as getKind and getStatus do.
     */
    override fun getCategory(): ResultCategory {
        val wrapped = owner as CaptureResultInfo?
        return if (wrapped != null) wrapped.getCategory() else ResultCategory.UNKNOWN
    }

    override fun getKind(): ResultKind {
        val wrapped = owner as CaptureResultInfo?
        return if (wrapped != null) wrapped.getKind() else ResultKind.UNKNOWN
    }

    override fun getStatus(): ResultStatus {
        val wrapped = owner as CaptureResultInfo?
        return if (wrapped != null) wrapped.getStatus() else ResultStatus.UNKNOWN
    }

    override fun getTags(): TagSet {
        return state as TagSet
    }

    /**
     * A wrapped result's timestamp takes precedence. Otherwise stamp is returned unless it is -1,
     * in which case error throws IllegalStateException. Example: with no wrapped result and stamp
     * 1200, the result is 1200.
     */
    override fun getTimestamp(): Long {
        val wrapped = owner as CaptureResultInfo?
        if (wrapped != null) {
            return wrapped.getTimestamp()
        }
        val timestamp = stamp
        if (timestamp != -1L) {
            return timestamp
        }
        error("No timestamp is available.")
    }

    companion object {
        @JvmStatic
        suspend fun runHoldCycle(manager: OneShotManager, displayId: Int, key: PanelCycleKey) {
            val result = manager.runOneShot(displayId, key)
            // Results are reported only while the key's generation still matches, so a cancelled
            // cycle shows nothing. HoldDone and HoldStale need no message.
            if (key.generation == manager.stamp && result !is HoldDone && result !is HoldStale) {
                val service = manager.owner as CaptureService
                when (result) {
                    is HoldNoText -> {
                        // Only the panel display hides its controls and shows the recognition
                        // status in the panel.
                        if (displayId == key.panelDisplayId) {
                            service.setControlsShowing(false)
                            service.showRecognitionStatus(displayId, result.status)
                        }
                        val overlay = (if (!CaptureCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend.instance
                        else LegacyCaptureBackend.instance).statusOverlay()
                        val displayManager = service.getSystemService(DisplayManager::class.java)
                        val display: Display? = displayManager?.getDisplay(displayId)
                        if (overlay != null && display != null) {
                            val style = service.displayStyle(displayId)
                            val language = AnkiDeckApi(service).sourceLanguage()
                            // The no-text message is formatted for the source language's text
                            // direction, with the display style's label inserted.
                            overlay.showMessage(
                                display,
                                TextFormatUtils.formatBidiString(
                                    service, R.string.status_no_text, language, *arrayOf<Any?>(style.label(service))
                                )
                            )
                        }
                    }
                    is HoldFailed -> {
                        Log.d("DetectionLog", "hold cycle FAILED on D$displayId: ${result.reason}")
                        if (displayId == key.panelDisplayId) {
                            service.setControlsShowing(false)
                        }
                        // The same fixed message is shown for every failure reason; the reason
                        // itself appears only in the log.
                        manager.showStatus(displayId, "Screenshot failed")
                    }
                    is HoldTranslationFailed -> {
                        Log.d("DetectionLog", "hold cycle TRANSLATION FAILED on D$displayId: ${result.errorName}")
                        if (displayId == key.panelDisplayId) {
                            service.setControlsShowing(false)
                        }
                        val overlay = (if (!CaptureCompat.forceLegacy && Build.VERSION.SDK_INT >= 30) ModernCaptureBackend.instance
                        else LegacyCaptureBackend.instance).statusOverlay()
                        // The status overlay for this display is cleared before the translated
                        // failure message is shown on it.
                        overlay?.clear(displayId)
                        val message = service.getString(R.string.hold_translation_failed)
                        manager.showStatus(displayId, message)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
