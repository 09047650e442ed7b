/*
 * Wraps the history insert so that its Long result, or its failure, reaches whoever awaits
 * deferred instead of propagating out of this suspend function.
 */
package unnamed

import android.graphics.Rect
import android.util.Log
import kotlinx.coroutines.CompletableDeferred

private const val TAG = "TranslationLogRecorder"

/**
 * Inserts a translation history row through [TranslationStore.requestTranslation] and
 * completes [deferred] with its result, or exceptionally when the insert fails.
 */
suspend fun TranslationRecorder.insertTranslationLog(
    deferred: CompletableDeferred<Long>,
    timestamp: Long,
    sourceTextRaw: String,
    targetTextRaw: String,
    contextSentence: String,
    categoryId: Category2,
    truncatedSourceTextRaw: String,
    gameTitle: String?,
    gameId: String?,
    translatorState: TranslatorState,
    triggerRect: Rect,
    screenshotPath: String?,
) {
    runCatching {
        // The cast to TranslatorReady happens inside runCatching, so a state that is not ready
        // completes deferred exceptionally, the same as a failed insert.
        deferred.complete(
            store.requestTranslation(
                timestamp,
                sourceTextRaw,
                targetTextRaw,
                contextSentence,
                categoryId,
                truncatedSourceTextRaw,
                gameTitle,
                gameId,
                (translatorState as TranslatorReady).translator.id,
                triggerRect,
                screenshotPath,
            ),
        )
    }.exceptionOrNull()?.let { e ->
        deferred.completeExceptionally(e)
        // Only the message is logged here; the full exception has already gone to deferred.
        Log.w(TAG, "history insert failed: " + e.message)
    }
}
