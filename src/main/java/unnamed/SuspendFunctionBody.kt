package unnamed

import android.util.Log
import com.lorvirix.CaptureService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets up the OCR recognizer of [language] for [service] in the background, so the first capture
 * after a language change does not wait for it.
 */
class SuspendFunctionBody(
    private val service: CaptureService,
    private val language: Category2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            try {
                OcrProcessor.instance.resultCache.lookup(language, SettingsStore.GLOBAL)
            } catch (e: Exception) {
                Log.w("CaptureService", "preparing ${language.code} failed", e)
            }
        }
    }
}
