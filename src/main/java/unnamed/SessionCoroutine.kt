/*
 * Runs one of eight coroutine bodies, chosen by caseIndex, which casts owner and input to the
 * types that case needs. Most cases treat sessionId as a generation token: work runs first, and
 * results are applied only while the owner's matching counter or generation still equals it. Other
 * cases reuse sessionId as a plain number: the import index, the bitmap height, or the row limit
 * of the prefix query. label is read only as the bitmap width, and the secondary constructor sets
 * it to 0.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.media.Image
import android.text.SpannableString
import android.util.Log
import android.util.SparseArray
import android.widget.Toast
import com.lorvirix.CaptureService
import com.lorvirix.R
import com.lorvirix.model.PendingTranslation
import com.lorvirix.ui.ClickableTextView
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.OverlayState as ScanRequest
import unnamed.RegionRegistration as DisplayItemsUpdate
import unnamed.CachedScene as OcrSelection
import unnamed.InProgressMessage as OcrStatus
import unnamed.OcrHandle as OcrTask
import unnamed.PageSource as OcrResult
import unnamed.StatusCompletion as OcrStatusCleanup

class SessionCoroutine(
    private val caseIndex: Int,
    private val owner: Any?,
    private val input: Any?,
    private val label: Int,
    private val sessionId: Int
) : suspend (CoroutineScope) -> Any? {
    /** The shape Java callers use: owner, input, session id, an unused continuation, then the case. */
    constructor(owner: Any?, input: Any?, sessionId: Int, unused: kotlin.coroutines.Continuation<*>?, caseIndex: Int) :
        this(caseIndex, owner, input, 0, sessionId)

    /**
     * The scope argument is ignored, and any caseIndex outside 0..6 falls through to
     * notifyCompletion.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (caseIndex) {
            0 -> relockDisplays()
            1 -> translatePending()
            2 -> decodeImport()
            3 -> imageToBitmap()
            4 -> runHoldCycleCase()
            5 -> annotateText()
            6 -> lookupPrefix()
            else -> notifyCompletion()
        }

    /**
     * Applies the new items before relocking the display; any non-cancellation failure is logged
     * and swallowed, so this case always completes with Unit.
     */
    private suspend fun relockDisplays(): Any? {
        val host = owner as CameraSessionHost
        val request = input as ScanRequest
        val items = request.items
        try {
            host.applyItems(DisplayItemsUpdate(host, sessionId, items, 0))
            host.relockDisplay(request.region, request.width, request.height, sessionId)
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the job is not logged as a relock
            // failure.
            if (e is CancellationException) throw e
            Log.w("CameraSession", "relock display failed", e)
        }
        return Unit
    }

    /**
     * Translates the pending groups, then publishes them only if this run is still the latest and
     * the shown result still refers to the same pending translation.
     */
    private suspend fun translatePending(): Any? {
        val controller = owner as CapturePillController
        val pending = input as PendingTranslation
        try {
            // A failed translation counts as an empty result; cancellation propagates.
            val lines: List<GroupTranslation>? = try {
                // A controller-supplied override replaces the capture service's translator when
                // present.
                val override = controller.translateOverride
                if (override != null) {
                    override(pending)
                } else {
                    val service = CaptureService.instance
                    // Yields null when there is no service instance or translator, which later
                    // ends the run without updating anything.
                    service?.translator()?.translateAll(pending.groupTexts, pending.sourceLangId)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyList()
            }
            // A newer request bumps translationCounter, so an older run that finishes late sees a
            // mismatch and drops its result.
            if (controller.dismissed || sessionId != controller.translationCounter) {
                return Unit
            }
            val current = controller.currentResult
            if (current == null || current.pendingTranslation != pending) {
                return Unit
            }
            if (lines == null) {
                return Unit
            }
            // Texts are joined by blank lines, e.g. "a" and "b" give "a\n\nb"; a blank join shows
            // a fixed placeholder instead of empty text.
            val joined = lines.joinToString("\n\n", transform = { it.text })
            val blank = joined.isBlank()
            if (blank) {
                controller.showResult(current.copy(translatedText = "\u2014", pendingTranslation = null))
            } else {
                val previous = controller.segments
                val words = ArrayList<Any?>()
                for (line in lines) words.add(line.text)
                // The segment list is rebuilt from the previous segments and the new line texts
                // before the result is shown.
                controller.segments = mergeSegments(previous, words)
                val src = controller.segments
                val notes = ArrayList<String>()
                for (line in lines) {
                    val note = line.note
                    if (note != null) notes.add(note)
                }
                // Only the first non-null note and the first non-null backend name reach the shown
                // result.
                val firstNote = notes.firstOrNull()
                val backends = ArrayList<String>()
                for (line in lines) {
                    val backend = line.backendDisplayName
                    if (backend != null) backends.add(backend)
                }
                controller.showResult(
                    current.copy(
                        translatedText = joined,
                        note = firstNote,
                        backendDisplayName = backends.firstOrNull(),
                        pendingTranslation = null
                    )
                )
                if (src != null) controller.showSegments(src) else controller.clearSegments()
                controller.refreshLayout()
            }
        } finally {
            // The job reference is cleared only by the latest run, so a stale run cannot drop a
            // newer job's handle.
            if (sessionId == controller.translationCounter) controller.translationJob = null
        }
        return Unit
    }

    /**
     * Decodes the import on the IO dispatcher, then shows it only if the screen is alive, visible
     * and still on this same import request.
     */
    private suspend fun decodeImport(): Any? {
        val screen = owner as ViewerScreen
        val index = sessionId
        val request = input as OcrResult
        val bitmap: Bitmap? = withContext(Dispatchers.IO, ImportDecodeTask(request, index, null, 9))
        // The decoding flag is cleared whether or not the result is used.
        screen.decoding = false
        if (!screen.destroyed && screen.isShowing() && request === screen.currentImport) {
            if (bitmap == null) {
                Toast.makeText(screen.context, R.string.image_import_decode_failed, Toast.LENGTH_LONG).show()
            } else {
                val ocr = screen.ocrController
                // A selection stored under this import index means OCR runs right away and the
                // pill is not auto-shown; without one, the overlay hides after 350 ms.
                val selection = (screen.selectionStore.items as SparseArray<*>).get(index) as OcrSelection?
                val overlay = screen.overlay
                val showPill = selection == null
                val panel = overlay.panel
                // Resets timers, menu, minimized state, drag state and panel so the new image
                // starts from a clean overlay.
                if (overlay.pill != null) {
                    overlay.dismissTimer.cancel()
                    overlay.hideMenu()
                    overlay.fadeTimer.cancel()
                    if (overlay.minimized) {
                        overlay.minimized = false
                        panel.animator.cancel()
                        overlay.rootView.setVisibility(0)
                        overlay.restoreTimer.cancel()
                    }
                    overlay.dragStart = null
                    overlay.dragging = false
                    panel.reset()
                    overlay.pill?.resetView()
                    val pill = overlay.pill
                    if (pill != null) {
                        pill.clearSegments()
                        if (pill.autoShow && showPill) pill.show()
                    }
                }
                screen.bitmap = bitmap
                screen.imageView.setImageBitmap(bitmap)
                ocr.clear()
                screen.importIndex = index
                screen.zoom.reset()
                if (selection != null) {
                    val status = MutableStateFlow(OcrStatus(ocr.context.getString(R.string.status_ocr)))
                    // Each OCR launch takes a fresh id from the controller's counter.
                    val requestId = ocr.requestCounter.incrementAndGet()
                    val job = ocr.scope.launch(
                        Dispatchers.Default,
                        block = OcrJob(ocr, bitmap, status, selection, requestId, null)
                    )
                    // Status cleanup runs when the job completes, whatever the outcome.
                    job.invokeOnCompletion(OcrStatusCleanup(status, 2))
                    val task = OcrTask(status.asStateFlow(), job)
                    overlay.pill?.attachOcrTask(task)
                } else {
                    overlay.scheduleHide(350L)
                }
            }
            // The page chip follows the page now shown (ImageImportAction 3, as showPage ends).
            screen.loadingIndicator.run()
        }
        return Unit
    }

    /**
     * Copies the first image plane into an ARGB bitmap. For example, width 1080, pixel stride 4
     * and row stride 4352 give 32 bytes of padding, so an 1088-pixel-wide bitmap is filled and
     * then cropped to 1080.
     */
    private fun imageToBitmap(): Any? {
        val image = (input as ImageHolder).image
        val width = label
        val height = sessionId
        val plane: Image.Plane = image.getPlanes()[0]
        val pixelStride = plane.getPixelStride()
        // Bytes of row padding beyond the visible width
        val rowPadding = plane.getRowStride() - pixelStride * width
        var bitmap = Bitmap.createBitmap(rowPadding / pixelStride + width, height, Bitmap.Config.ARGB_8888)
        val buffer: ByteBuffer = plane.getBuffer()
        (buffer as Buffer).rewind()
        bitmap.copyPixelsFromBuffer(buffer)
        if (rowPadding != 0) {
            // The padded bitmap is recycled once the cropped copy exists; when there is no
            // padding, the first bitmap is returned as is.
            val cropped = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            bitmap.recycle()
            bitmap = cropped
        }
        return bitmap
    }

    private suspend fun runHoldCycleCase(): Any? {
        val manager = owner as OneShotManager
        // The hold-cycle logic lives in OneShotManager; this case only forwards the session id and
        // key.
        OneShotManager.runHoldCycle(manager, sessionId, input as PanelCycleKey)
        return Unit
    }

    /**
     * Analyzes the text for word spans off the view, then applies them only if the request id
     * still matches and the view still shows the same text.
     */
    private suspend fun annotateText(): Any? {
        val text = input as String
        val panel = owner as TranslationPanel
        val textView: ClickableTextView = panel.originalText
        val analyzer = AnalyzerProvider.forLanguage(panel.context.applicationContext, panel.settings.language())
        val list = toWordSpans(analyzer.analyze(text, AnalysisMode.FULL))
        if (sessionId == panel.requestId && textView.text.toString() == text) {
            // With no spans, the plain text is set, but the highlight and callback steps below
            // still run.
            if (list.isEmpty()) {
                textView.setText(text)
            } else {
                val string = SpannableString(text)
                for (span in list) {
                    // Spans ending past the text are skipped, since setSpan throws for
                    // out-of-range positions.
                    if (span.end <= text.length) {
                        string.setSpan(WordClickSpan(span.word, span.details), span.start, span.end, 33)
                    }
                }
                textView.setText(string)
            }
            val selection = panel.highlight
            if (selection != null) panel.highlightSpan(selection)
            panel.completionCallback?.dismiss()
        }
        return Unit
    }

    /**
     * Returns up to sessionId headwords in the range from the trimmed, lowercased prefix to its
     * computed upper bound; it gives an empty list when the database is unavailable, the prefix is
     * blank or no bound exists.
     */
    private suspend fun lookupPrefix(): Any? {
        val repository = owner as DictionaryDatabase
        val database: SQLiteDatabase? = repository.openDatabase()
        if (database != null) {
            val prefix = (input as String).trim().lowercase(repository.locale)
            if (prefix.isNotEmpty()) {
                val upperBound = prefixUpperBound(prefix)
                if (upperBound != null) {
                    val list = ArrayList<String>()
                    // Only position-0 headwords are searched, one row per text with its highest
                    // score; an exact match gets a large bonus so it sorts first.
                    val cursor: Cursor = database.rawQuery(
                        "SELECT h.text AS t, MAX(e.freq_score + (CASE WHEN h.text = ? THEN 1000000000 ELSE 0 END)) AS s FROM headword h JOIN entry e ON e.id = h.entry_id WHERE h.position = 0 AND h.text >= ? AND h.text < ? GROUP BY h.text ORDER BY s DESC LIMIT ?",
                        arrayOf(prefix, prefix, upperBound, sessionId.toString())
                    )
                    // The cursor is closed even if reading a row throws.
                    cursor.use {
                        while (it.moveToNext()) {
                            list.add(it.getString(0))
                        }
                    }
                    return list
                }
            }
        }
        return emptyList<String>()
    }

    /**
     * Waits for the ready signal, then shows the words section only if the check passes and the
     * generation has not moved on while waiting.
     */
    private suspend fun notifyCompletion(): Any? {
        val base = owner as SettledBase
        (base.readySignal as ReadySignal).await()
        if ((base.enabledCheck as ClickCheck).evaluate() as Boolean && sessionId == base.generation) {
            (base.wordsController as WordsSectionController).show(input as WordsSection)
        }
        return Unit
    }
}
