/*
 * Holds three suspend routines: one splits Chinese text into positioned segments with optional
 * readings, one re-captures and re-renders a display if its refresh request is still current, and
 * one imports a batch of dictionary archives with progress and a result report. The class has no
 * fields, so all state lives in the repository, coordinator, service and activity passed in.
 * tokenizeText and importArchives rethrow CancellationException before their broad Exception
 * handlers, so cancellation still propagates while other failures fall back to a degraded result.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.util.Log
import com.hankcs.hanlp.HanLP
import com.lorvirix.CaptureService
import com.lorvirix.R
import com.lorvirix.ui.YomitanSettingsActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies for Chinese tokenization, display refresh and Yomitan archive import.
 */
class SuspendWorker {

    /**
     * Splits [sourceText] into segments using HanLP word boundaries, optionally
     * refining them and attaching readings from [dictionaryRepository].
     */
    suspend fun tokenizeText(
        sourceText: String,
        wordStatus: WordStatus,
        dictionaryRepository: ZhDictionaryRepository,
    ): TokenizeSessionResult {
        val config = dictionaryRepository.settings
        // The counter is read once before any work, so a finished result carries the generation
        // from when tokenizing began; the empty-text and failed-segmentation results carry 0
        // instead.
        val generation = TokenizeGeneration.counter.get()
        if (sourceText.isEmpty()) {
            return TokenizeSessionResult(sourceText, config.language, 0, emptyList())
        }

        val termList = try {
            HanLP.segment(sourceText)
        } catch (e: CancellationException) { throw e } catch (_: Exception) { null }
        // If segmentation fails, the whole text comes back as one segment spanning 0 to its
        // length, with generation 0.
        if (termList == null) {
            return TokenizeSessionResult(
                sourceText,
                config.language,
                0,
                if (sourceText.isEmpty()) emptyList() else listOf(TokenSegment(0, sourceText.length, sourceText))
            )
        }
        // A pinyin failure leaves null, which is handed on to every buildSegment call.
        val pinyinList = try {
            HanLP.convertToPinyinList(sourceText)
        } catch (e: CancellationException) { throw e } catch (_: Exception) { null }

        // Null and empty words are dropped, so indexOf below never matches an empty string.
        val rawTerms = termList.mapNotNull { it.word?.takeIf(String::isNotEmpty) }
        // In TOKENS mode nothing is resolved, so no term is split and lookupMap stays empty.
        val forms = if (wordStatus == WordStatus.TOKENS) null
        else try {
            dictionaryRepository.resolveSet(WordSplitter.toCandidateSet(rawTerms))
        } catch (e: CancellationException) { throw e } catch (_: Exception) { null }

        // Locate each term in the source text, splitting it into known words when
        // possible; terms that cannot be found get the -1 offset.
        val mapping = buildList {
            // searchFrom moves past each located term, so repeated words map to successive
            // occurrences: for "他说他" with terms 他, 说, 他, the offsets are 0, 1, 2.
            var searchFrom = 0
            for (w in rawTerms) {
                val surf = sourceText.indexOf(w, searchFrom)
                if (surf >= 0) {
                    val pieces = if (forms == null) listOf(w)
                    else if (w.length >= 2 && WordSplitter.isSplittable(w)) WordSplitter.split(w, forms, true)
                    else listOf(w)
                    // Pieces are placed back to back from the term's offset: if split returns 中国
                    // and 人 for 中国人 found at 5, they get offsets 5 and 7.
                    var off = surf
                    for (piece in pieces) { add(Pair(piece, off)); off += piece.length }
                    // searchFrom advances by the whole term, whatever the split; a term that is
                    // not found leaves it unchanged.
                    searchFrom = surf + w.length
                } else add(Pair(w, -1))
            }
        }

        val lookupMap: Map<String, String?> = if (wordStatus == WordStatus.TOKENS) emptyMap()
        else dictionaryRepository.lookupReadings(mapping.map { it.first }, sourceText)

        val result = mutableListOf<TokenSegment>()
        // cursor marks the end of the last segment emitted; any gap before the next located piece
        // becomes a segment with no lookup form or readings.
        var cursor = 0
        for ((piece, charIdx) in mapping) {
            if (charIdx < 0) {
                // Unlocated pieces are kept, with -1 offsets, only when they hold non-ASCII
                // characters; ASCII ones are dropped.
                if (dictionaryRepository.hasNonAscii(piece)) {
                    result.add(TokenSegment(start = -1, end = -1, surface = piece, lookupForm = piece, reading = lookupMap[piece], fallbackReading = lookupMap[piece]))
                }
                continue
            }
            if (charIdx > cursor) {
                result.add(dictionaryRepository.buildSegment(sourceText, cursor, charIdx, pinyinList, null, null, null))
            }
            result.add(
                dictionaryRepository.buildSegment(
                    sourceText, charIdx, charIdx + piece.length,
                    pinyinList,
                    if (dictionaryRepository.hasNonAscii(piece)) piece else null,
                    lookupMap[piece],
                    lookupMap[piece],
                )
            )
            cursor = charIdx + piece.length
        }
        // Emits the tail after the last piece: with text length 10 and cursor 8, the last segment
        // is 8 to 10.
        if (sourceText.length > cursor) {
            result.add(dictionaryRepository.buildSegment(sourceText, cursor, sourceText.length, pinyinList, null, null, null))
        }

        return TokenizeSessionResult(sourceText, config.language, generation, result)
    }

    /**
     * Captures a fresh frame for [requestedId] and, if [refreshId] is still the active
     * request and the display is unchanged, re-renders it; otherwise the frame is released.
     */
    suspend fun refreshDisplays(
        coordinator: OverlayCoordinator,
        requestedId: Int,
        refreshId: RefreshRequest,
        newState: DisplayState,
        geometry: DisplayGeometry,
        service: CaptureService,
        newRegion: CaptureRegion?,
    ) {
        OverlayPreferences(coordinator.context).load()
        prepareCapture()
        // API 30 and above uses ScreenshotSource unless the legacy flag is set. A null session
        // gives a null frame, which leads to a live render below.
        val source = if (!CaptureFlags.forceLegacyCapture && Build.VERSION.SDK_INT >= 30) ScreenshotSource else ProjectionSource
        val newTyOut: CapturedFrame? = source.session()?.capture(requestedId, true)

        // Request and state are compared by identity, so a newer request or a replaced state
        // counts as superseded even if equal; geometry is recomputed and compared by value.
        if (coordinator.activeRequest === refreshId &&
            coordinator.states[requestedId] === newState &&
            displayGeometry(coordinator.context, requestedId) == geometry
        ) {
            coordinator.activeRequest = null
            service.clearPending(requestedId)
            if (service.regionFor(requestedId) != newRegion) service.setRegion(requestedId, newRegion)
            if (newTyOut != null) service.markFresh(requestedId)
            val task = if (newTyOut != null) service.renderFrame(newTyOut, requestedId, force = true)
            else service.renderLive(requestedId, true)
            val render = newState.render
            // The previous render job is cancelled and detached before the new task is attached,
            // so the state keeps a single render job.
            render.job?.cancel()
            render.job = null
            render.attach(task)
            return
        }
        // Request was superseded or the display changed: release the bitmap and
        // clear the request if it is still the active one.
        newTyOut?.bitmap?.recycle()
        // Checked by identity so that a newer request set meanwhile is not cleared.
        if (coordinator.activeRequest === refreshId) coordinator.activeRequest = null
    }

    /**
     * Imports each picked archive on [Dispatchers.IO], showing N-of-M progress on
     * multi-select; a failed archive is recorded as [ImportOutcome.ImportFailed].
     */
    suspend fun importArchives(
        uris: List<Uri>,
        host: ImportProgressHost,
        activity: YomitanSettingsActivity,
    ) {
        val outcomes = ArrayList<Pair<Uri, ImportOutcome>>(uris.size)
        try {
            var index = 0
            for (uri in uris) {
                // index is 1-based for the progress text, so the second of three reads as 2 of 3.
                index++
                if (uris.size > 1) host.showProgress(
                    activity.getString(R.string.yomitan_importing_progress, index, uris.size))
                // A failure is caught per archive, so one bad archive does not stop the rest;
                // cancellation passes through to the outer handler.
                val outcome = try {
                    withContext(Dispatchers.IO) {
                        activity.importYomitanArchive(uri)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("YomitanSettings", "import threw for $uri", e)
                    ImportOutcome.ImportFailed
                }
                outcomes.add(Pair(uri, outcome))
            }
        } catch (e: CancellationException) {
            // Dictionaries are reloaded before rethrowing, since earlier archives in the batch may
            // already have been imported.
            activity.reloadDictionaries()
            throw e
        } finally {
            // Progress is hidden whether the loop finishes or is cancelled.
            host.hideProgress()
        }
        // An empty list skips this branch and gets a reload and an empty summary. With one URI the
        // loop always adds exactly one outcome, so single() holds.
        if (uris.size == 1) {
            // Single pick: show the result of that one import.
            activity.showImportResult(outcomes.single().second)
            return
        }
        activity.reloadDictionaries()
        activity.showImportSummary(outcomes)
    }

}
