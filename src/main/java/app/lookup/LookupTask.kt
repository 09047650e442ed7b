package app.lookup

import android.util.Log
import app.ocr.JapaneseOcr
import java.util.concurrent.CancellationException

// Runs the lookup for a list of items at the current drag position.
suspend fun DragLookupEngine.runLookup(items: List<JapaneseOcr.Word>) {
    try {
        // Unlike the move lookup, these items are not preapproved.
        lookup(dragX.toInt(), dragY.toInt(), items, fromPreapproved = false)
    } catch (e: CancellationException) { throw e
    } catch (e: Exception) {
        // Cancellation propagates; other failures are logged and swallowed.
        Log.e("DragLookup", "Lookup failed", e)
    }
}
