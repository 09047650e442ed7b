/*
 * Carries out a history replace once deduplication has picked a Replace result. It waits on the
 * pending entry's signal, then either asks the translation store for a translation or imports the
 * image into the entries on the database dispatcher. Both paths take the target key from the
 * Replace result's current entry. Every Throwable raised inside invoke, cancellation included, is
 * caught and logged as a warning, so the caller never sees a failure.
 */
package unnamed

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import unnamed.EntriesDatabase as HistoryExecutor

/**
 * Implements the suspend function type so the object itself can be handed to a coroutine builder
 * as its body; all arguments are captured at construction and read only in invoke.
 */
class HistoryReplaceAction(
    private val input: PendingEntry?,
    private val recorderRef: TranslationRecorder,
    private val word: String,
    private val reading: String?,
    private val pair: DedupResult,
    private val id: Long,
    private val sourceLabel: String,
    private val lang: Category2,
    private val pronunciation: String,
    private val extra: String,
    private val area: Rect,
    private val tag: String?,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(
        input: PendingEntry?, recorderRef: TranslationRecorder, word: String, reading: String?, pair: DedupResult,
        id: Long, sourceLabel: String, lang: Category2, pronunciation: String, extra: String, area: Rect, tag: String?,
        completion: Continuation<*>?,
    ) : this(input, recorderRef, word, reading, pair, id, sourceLabel, lang, pronunciation, extra, area, tag)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Null when there is no input or its insert gave no row id; either way the
            // translation request path runs.
            val localImageUri: Long? = this.input?.signal?.await() as Long?
            val translationStore = this.recorderRef.translationStore
            // Assumes a Replace result; any other DedupResult throws here and ends
            // in the warning log.
            val targetKey = (this.pair as ReplaceEntry).current.key
            // The awaited row id picks the path: a null signal sends id, word and reading to
            // requestTranslation, while a value such as 42L leads to the image import below
            // instead.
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
                // withContext suspends until importToEntries returns, so its exceptions still
                // reach the catch below; the job gets the store's context, the row id, word,
                // reading and target key.
                withContext(HistoryExecutor.dispatcher) {
                    ImportImageJob(
                        translationStore.context,
                        localImageUri,
                        word,
                        reading,
                        targetKey,
                        null,
                    ).importToEntries()
                }
            }
        } catch (e: Throwable) {
            // Only the exception's message is logged, not its stack trace.
            CommonHelpers.logWarning("history replace failed: ", e.message, "TranslationLogRecorder")
        }
    }
}
