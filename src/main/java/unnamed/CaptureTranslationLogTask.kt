/*
 * Records one capture's translation in the translation log. It calls attachCaptureRow on the
 * TranslationLogIo dispatcher with the capture key, text, languages, package and page URL, and the
 * AttachState it returns decides whether a ContextPair goes onto the owner's pending queue.
 * Everything runs inside runCatching, so run returns normally even when the attach or the enqueue
 * throws.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withContext

/**
 * Attaches a capture's translation to the translation log and, when logging
 * is on and the row was not attached already, queues the contribution.
 * Failures are logged and swallowed.
 */
internal class CaptureTranslationLogTask(
    private val owner: TranslationRecorder,
    private val captureKey: String,
    private val sourceTextOrigin: String,
    private val targetLanguageOrigin: String,
    private val sourceLanguageOrigin: String,
    private val packageLabel: String,
    private val pageUrl: String,
    private val loggingEnabled: Boolean,
    private val captureIdOrigin: String,
    private val startTimeMillis: Long,
) {
    suspend fun run() {
        runCatching {
            val store = owner.translationStore
            val attachState =
                withContext(TranslationLogIo.dispatcher) {
                    attachCaptureRow(
                        context = store.context,
                        targetLang = targetLanguageOrigin,
                        pageUrl = pageUrl,
                        captureId = captureKey,
                        originalText = sourceTextOrigin,
                        sourceLang = sourceLanguageOrigin,
                        pkgName = packageLabel,
                    )
                }
            // Both conditions must hold. Any state other than ALREADY, with logging on, queues the
            // pair, so a row attached earlier adds nothing to the queue.
            if (loggingEnabled && attachState != AttachState.ALREADY) {
                // The pair is keyed by captureIdOrigin rather than captureKey, which is only
                // passed to the attach.
                owner.pendingQueue.enqueue(
                    ContextPair(
                        screenshot = captureIdOrigin,
                        targetLang = targetLanguageOrigin,
                        capturedAt = startTimeMillis,
                        dictionaryHeadwords = sourceTextOrigin,
                        sourceLanguage = sourceLanguageOrigin,
                        packageName = packageLabel,
                    ),
                )
            }
        }.onFailure { e ->
            Log.w("TranslationLogRecorder", "capture translation attach failed: " + e.message)
        }
    }
}
