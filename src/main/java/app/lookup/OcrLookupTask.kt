package app.lookup

import android.util.Log
import java.util.concurrent.CancellationException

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
