/*
 * Turns recognised text into a published translation result on the shared state holder, taking one
 * of three routes: a ready capture is shown as is, translate-on-demand publishes the original with
 * a pending translation, and otherwise a coroutine fetches the translation.
 * startPendingTranslation later translates that pending item, and the fields requestCounter,
 * pendingJob and lastPendingTranslation carry state between calls. translateAndRecord does the
 * engine call and then, as a side effect only, updates or inserts history and queues log sharing
 * through the engine's log recorder; its result is the engine output whatever the recording does.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.lorvirix.model.PendingTranslation
import com.lorvirix.model.TextSegments
import com.lorvirix.model.TranslationLangContext
import com.lorvirix.model.TranslationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.TranslationSuccess as ResultState

class TranslationCoordinator2(
    val appContext: Context,
    val stateHolder: TranslationCoordinator,
    val scope: CoroutineScope,
    val engineProvider: ValueProvider,
    val config: HistoryRow?,
) {
    /**
     * Pre-incremented by each translate call, so the first call gets 1; that value goes to the
     * fetch continuation as the request id.
     */
    var requestCounter = 0
    /**
     * Job for the on-demand translation; startPendingTranslation cancels it only when a different
     * pending translation arrives.
     */
    var pendingJob: Job? = null
    /**
     * Compared with == against the new pending translation to decide whether the running job
     * already covers it.
     */
    var lastPendingTranslation: PendingTranslation? = null

    /**
     * Translates the pending translation of the current result, if there is one and it is not a capture:
     *
     *  - Does nothing when no engine is available.
     *  - If a job is still running for the same pending translation, leaves it alone; otherwise cancels it.
     *  - Remembers the pending translation before launching the new job.
     */
    fun startPendingTranslation() {
        // Any state other than a TranslationSuccess has no result to translate, so the call does
        // nothing.
        val state = stateHolder.store.state.value as? ResultState ?: return
        val pending = state.result.pendingTranslation ?: return
        val firstPending = pending.isCapture
        if (firstPending) return
        // Returning here, before the in-flight check, leaves any running job untouched when no
        // engine is available.
        val engine = engineProvider.get() as WordLookup? ?: return
        val inFlight = this.pendingJob
        // Only an active job blocks a repeat; once the job for an equal pending translation has
        // finished, the same pending translation is launched again.
        if (inFlight != null && inFlight.isActive) {
            if (lastPendingTranslation == pending) {
                return
            }
            inFlight.cancel(null)
        }
        // Stored before the launch, so a call made while the new job runs sees it and returns
        // early.
        lastPendingTranslation = pending
        // Languages come from the pending translation, but the Chinese variant comes from the
        // current result's context.
        val langCtx = TranslationLangContext(pending.sourceLangId, pending.targetLang, state.result.langContext.chineseVariant)
        pendingJob = scope.launch(block = PendingTranslationTask(this, engine, pending, state, langCtx, null, 10))
    }

    /**
     * Shows [text] and its translation.
     *
     * A ready [capture] is published as is. With translate-on-demand on and a source language other than the
     * target, the original is published with a pending translation. Otherwise the original is shown and one
     * coroutine is launched for the translation.
     */
    fun translate(text: String, shortcutLabel: String?, capture: ReadyTranslation?) {
        // Advanced on every route, including the capture and on-demand ones that never use the id.
        val lastRequestId = ++this.requestCounter
        val segments = TextSegments.ofText(text)
        val appContext = this.appContext
        val settings = AppSettings(appContext)
        val langCtx = settings.translationLangContext(null)
        val tapEnabled = settings.isHistoryEnabled()
        val shareLogs = settings.isLogSharingEnabled()
        val src = this.stateHolder

        // A capture already has its translation, so no engine is needed and the engine key is
        // shown as the backend name.
        if (capture != null) {
            src.publish(
                TranslationResult(
                    originalText = text,
                    segments = segments,
                    translatedText = capture.translatedText,
                    timestamp = nowTimeString(),
                    screenshotPath = shortcutLabel,
                    null,
                    backendDisplayName = capture.engineKey,
                    langContext = langCtx,
                ), appContext,
                errorMessage = null
            )
            return
        }

        val source = langCtx.sourceLangId

        // Translate-on-demand with a source language other than the target:
        // show the original with a pending translation instead of translating now.
        if (settings.isTranslateOnDemand() && LanguageProfiles.getProfile(source).languageCode != langCtx.targetLang) {
            src.publish(
                TranslationResult(
                    originalText = text,
                    segments = segments,
                    translatedText = "",
                    timestamp = nowTimeString(),
                    screenshotPath = shortcutLabel,
                    pendingTranslation = PendingTranslation(
                        listOf(text),
                        source,
                        langCtx.targetLang,
                        historyEligible = tapEnabled,
                        contextEligible = shareLogs,
                    ),
                    langContext = langCtx,
                ), appContext,
                errorMessage = null
            )
            return
        }

        // State is updated and the original shown before the engine lookup, so a missing engine is
        // reported after the original is already visible.
        src.updateState(SceneRequest(text, segments, null, null))
        src.showOriginal(appContext, text)
        val eng = engineProvider.get() as WordLookup? ?: run {
            TranslationCoordinator.reportMissingEngine(src, appContext)
            return
        }
        // Passes the settings flags read at entry, so changing settings during the fetch does not
        // affect this request.
        scope.launch(block = TranslationFetchContinuation(this, eng, text, langCtx, tapEnabled, shareLogs, lastRequestId, segments, shortcutLabel, null))
    }

    /** [translateAndRecord] for this coordinator, as the fetch continuation calls it. */
    suspend fun fetchTranslation(
        engine: WordLookup,
        text: String,
        langCtx: TranslationLangContext,
        recordHistory: Boolean,
        shareLogs: Boolean,
    ): EngineTranslation = translateAndRecord(this, engine, text, langCtx, recordHistory, shareLogs)

    /** The result timestamp ([nowTimeString]), as the fetch continuation reads it. */
    fun engineLabel(): String = nowTimeString()

    companion object {
        /** Current local time as HH:mm:ss, for result timestamps. */
        fun nowTimeString(): String = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())

        /**
         * Translates [text] with [engine]. A non-empty translation is passed to the engine's log recorder:
         * with a [HistoryRow] configured on [coordinator], only when it matches the languages; recorder
         * failures are logged and never thrown.
         */
        @JvmStatic
        suspend fun translateAndRecord(
            coordinator: TranslationCoordinator2,
            engine: WordLookup,
            text: String,
            langCtx: TranslationLangContext,
            recordHistory: Boolean,
            shareLogs: Boolean,
        ): EngineTranslation {
            // Used only to match a configured row against the current languages.
            val sourceCode = LanguageProfiles.getProfile(langCtx.sourceLangId).languageCode
            val target = langCtx.targetLang
            // The engine is called before any recording check; every path below returns this same
            // output.
            val output = engine.translate(text, langCtx.sourceLangId, target)
            // An empty translation records nothing and skips the warning log.
            if (output.text.isNotEmpty()) {
                val row = coordinator.config
                var message: String? = null
                if (row != null) {
                    // A row without a source id matches any source id; otherwise the ids must be
                    // equal, and the row's code and target must match too.
                    val sameSource = row.sourceLangId == null || row.sourceLangId == langCtx.sourceLangId
                    if (row.sourceCode != sourceCode || row.targetLang != target || !sameSource) {
                        // A mismatched row means no recording at all, not a fallback to the no-row
                        // path.
                        return output
                    }
                    val rowId = row.id
                    val translated = output.text
                    val source = langCtx.sourceLangId
                    val detail = output.detail
                    val recorder = engine.services.logRecorder
                    val settings = recorder.settings
                    try {
                        if (!translated.isBlank()) {
                            val langCode = LanguageProfiles.getProfile(source).languageCode
                            val history = settings.isHistoryEnabled()
                            // Sharing needs the app setting, the caller's flag and the recorder's
                            // per-language check all at once.
                            val share = settings.isLogSharingEnabled() && shareLogs && recorder.shouldShare(source, target)
                            // In this branch the caller's recordHistory flag is not consulted,
                            // only the recorder's history setting.
                            if (history) {
                                // Launched on the recorder's scope, so updating the row does not
                                // delay returning the output.
                                recorder.scope.launch(block = UpdateRowTask(recorder, rowId, translated, detail, null))
                            }
                            if (share) {
                                val key = TextKeys.entryKey(text, langCode)
                                recorder.shareQueue.enqueue(
                                    SharedLogEntry(text, translated, System.currentTimeMillis(), key, langCode, target)
                                )
                                return output
                            }
                        }
                        return output
                    } catch (e: Exception) {
                        message = e.message
                    }
                } else {
                    val translated = output.text
                    val source = langCtx.sourceLangId
                    val detail = output.detail
                    val recorder = engine.services.logRecorder
                    try {
                        // Both the source text and the translation must be non-blank before
                        // anything is recorded.
                        if (!text.isBlank() && !translated.isBlank()) {
                            val history = recorder.settings.isHistoryEnabled() && recordHistory
                            val share = recorder.settings.isLogSharingEnabled() && shareLogs && recorder.shouldShare(source, target)
                            // With neither history nor sharing on, returns before computing the
                            // entry key.
                            if (!history && !share) {
                                return output
                            }
                            val langCode = LanguageProfiles.getProfile(source).languageCode
                            // The key depends on the text and the source language code, so the
                            // same text in the same language maps to one entry.
                            val key = TextKeys.entryKey(text, langCode)
                            val now = System.currentTimeMillis()
                            // A recent entry only counts when it was recorded for the same language pair.
                            val recent = recorder.recentEntries[key]
                                ?.takeIf { it.sourceLangId == source && it.targetLang == target }
                            // An existing recent entry is updated rather than a new record
                            // inserted.
                            if (recent != null) {
                                if (history) {
                                    recorder.scope.launch(block = UpdateRecentTask(recorder, recent, translated, detail, null))
                                }
                                if (share) {
                                    recorder.shareQueue.enqueue(SharedLogEntry(text, translated, now, key, langCode, target))
                                }
                                return output
                            }
                            // With history on, sharing is not queued here; the share flag and
                            // session id go into the insert task instead.
                            if (history) {
                                val sessionId = recorder.sessionId
                                recorder.scope.launch(
                                    block = InsertRecordTask(
                                        recorder, key, translated, langCode, source, target, detail, now, text,
                                        sessionId, share, null
                                    )
                                )
                                return output
                            }
                            // Sharing without history queues the entry directly, since no insert
                            // task runs.
                            if (share) {
                                recorder.shareQueue.enqueue(SharedLogEntry(text, translated, now, key, langCode, target))
                                return output
                            }
                        }
                        return output
                    } catch (e: Exception) {
                        message = e.message
                    }
                }
                // Reached only after a recorder call threw; the message may be null.
                Log.w("TranslationLogRecorder", "recorder call failed: $message")
            }
            return output
        }
    }
}
