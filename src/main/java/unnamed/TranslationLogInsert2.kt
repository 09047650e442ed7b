/*
 * Runs a single store insert for one captured translation from a coroutine, so a failure never
 * reaches the caller. The fields are passed to the insert in the order they are declared, except
 * that the config entry contributes only its value.
 */
package unnamed

import android.graphics.Rect
import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Inserts a capture into [TranslationRecorder.translationStore], logging a failure
 * instead of throwing it.
 */
class TranslationLogInsert2(
    private val recorder: TranslationRecorder,
    private val timestamp: Long,
    private val sourceText: String,
    private val translatedText: String,
    private val title: String,
    private val sourceLang: Language,
    private val label: String,
    private val packageName: String,
    private val config: ConfigEntry,
    private val translation: String,
    private val bounds: Rect,
    private val targetLang: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Anything the insert throws is caught here, so the coroutine always completes normally.
        try {
            recorder.translationStore.insert(
                timestamp,
                sourceText,
                translatedText,
                title,
                sourceLang,
                label,
                packageName,
                config.value,
                translation,
                bounds,
                targetLang,
            )
        } catch (t: Throwable) {
            // Only the message is logged, without the stack trace, and the capture is not retried.
            Log.w("TranslationLogRecorder", "capture insert failed: ${t.message}")
        }
    }
}
