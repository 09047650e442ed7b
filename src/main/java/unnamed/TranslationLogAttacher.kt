package unnamed

import android.util.Log
import kotlinx.coroutines.withContext

/**
 * Attaches [translation] and [bubbleId] to the log record with [id].
 * Best-effort: a failure is logged and otherwise ignored.
 */
class TranslationLogAttacher(
    private val recorder: TranslationRecorder,
    private val id: Long,
    private val translation: String,
    private val bubbleId: String,
) {
    suspend fun attach() {
        // runCatching catches every Throwable, including coroutine cancellation, so nothing
        // escapes attach and cancellation is logged as a failure.
        runCatching {
            val store = recorder.translationStore
            // The database write runs on the EntriesDatabase dispatcher, not the caller's.
            withContext(EntriesDatabase.dispatcher) {
                EntriesDatabase.attachRecord(store.context, translation, bubbleId, id)
            }
        }.onFailure { Log.w("TranslationLogRecorder", "attach-by-id failed: ${it.message}") }
    }
}
