package unnamed

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class HistoryReplaceAction(
    private val input: EntriesDatabase?,
    private val recorderRef: TranslationRecorder,
    private val word: String,
    private val reading: String,
    private val pair: ReplaceEntry,
    private val id: Long,
    private val sourceLabel: String,
    private val lang: Category2,
    private val pronunciation: String,
    private val extra: String,
    private val area: Rect,
    private val tag: String,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(
        input: EntriesDatabase?, recorderRef: TranslationRecorder, word: String, reading: String, pair: ReplaceEntry,
        id: Long, sourceLabel: String, lang: Category2, pronunciation: String, extra: String, area: Rect, tag: String,
        completion: Continuation<*>?,
    ) : this(input, recorderRef, word, reading, pair, id, sourceLabel, lang, pronunciation, extra, area, tag)

    /**
     * Any failure, including a failed cast or a flow error, is logged as a warning and swallowed,
     * never rethrown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Null when there is no input or the flow's first value is null; either way the
            // translation request path runs.
            val localImageUri: Long? = this.input?.flow?.first()
            val translationStore = this.recorderRef.translationStore
            // Assumes the entry is already resolved; any other ReplaceEntry throws here and ends
            // in the warning log.
            val targetKey = (this.pair as ResolvedReplaceEntry).target.code
            if (localImageUri == null) {
                translationStore.requestTranslation(
                    historyId = this.id,
                    text = this.word,
                    translation = this.reading,
                    originalText = this.sourceLabel,
                    sourceLanguage = this.lang,
                    backSide = this.pronunciation,
                    localImageUri = this.extra,
                    sessionId = this.recorderRef.sessionId,
                    targetLanguageCode = targetKey,
                    croppedBytes = this.area,
                    readingText = this.tag,
                )
            } else {
                // A non-null value becomes the job id and is imported on the history dispatcher
                // instead of requesting a translation.
                withContext(HistoryExecutor.dispatcher) {
                    ImportImageJob(
                        context = translationStore.context,
                        id = localImageUri,
                        translation = word,
                        originalText = reading,
                        targetLanguageCode = targetKey,
                    ).importToEntries()
                }
            }
        } catch (e: Throwable) {
            CommonHelpers.logWarning("history replace failed: ", e.message, "TranslationLogRecorder")
        }
    }
}
