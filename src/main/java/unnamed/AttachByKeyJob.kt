package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Stores a "lookup" translation record for [key] unless a matching one exists,
 * then optionally records the context pair. Failures are logged, not thrown.
 */
internal suspend fun TranslationRecorder.attachByKey(
    key: String, text: String, reading: String, lang: Category2, activeContextWord: String,
    wordDetail: String, score: Long, primaryJpnWord: String, extraLabels: String, recordContext: Boolean
) {
    runCatching {
        // The record is inserted only when none with the same fields exists, so repeated attaches
        // do not duplicate it.
        if (translationStore.countMatching(text, wordDetail, key, reading, activeContextWord, lang) == 0) {
            translationStore.insert(
                score, primaryJpnWord, text, reading, lang, activeContextWord,
                "lookup", extraLabels, key, null, wordDetail
            )
        }
        // The context pair is recorded even when the record already existed.
        if (recordContext)
            scope.record(ContextPair(primaryJpnWord, text, score, key, reading, activeContextWord))
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Log.e("TranslationLogRecorder", "translation attach-by-key failed: ${e.message}")
    }
}
