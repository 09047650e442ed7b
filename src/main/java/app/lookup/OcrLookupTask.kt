package app.lookup

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runs the OCR lookup, for the given word when one is set.
private suspend fun DragLookupEngine.ocrLookup(word: String?) {
    try {
        if (word != null) recognizeTerm(word)
        else recognizeScreen()
    } catch (e: CancellationException) { throw e
    } catch (e: Exception) {
        // Cancellation is rethrown above; any other OCR failure is only logged.
        Log.e("DragLookup", "OCR failed", e)
    }
}

/** The OCR lookup as the engine's lookup job: launched by OverlayToggleAction when a lookup starts. */
class OcrLookupTask(private val engine: DragLookupEngine, private val word: String?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = engine.ocrLookup(word)
}
