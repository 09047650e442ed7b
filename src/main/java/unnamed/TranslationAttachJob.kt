package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Waits for the timing value, then attaches it to the log entry for the source/target keys on the
 * log dispatcher. Failures are logged, not rethrown.
 */
internal class TranslationAttachJob(
    private val recorder: TranslationRecorder,
    private val source: TranslationRequest,
    private val sourceKey: String,
    private val targetKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure, including one from awaiting the timing, is logged below and never
        // propagates.
        val failure = runCatching {
            val store = recorder.logStore
            // Suspends until the timing result is available.
            val elapsed = source.timing.await().toLong()
            withContext(
                TranslationLogIo.dispatcher,
                AttachTranslationTask(store.context, sourceKey, targetKey, elapsed, null),
            )
        }.exceptionOrNull()
        if (failure != null) {
            LogHelper.logWithMessage("translation attach failed: ", failure.message, "TranslationLogRecorder")
        }
    }
}
