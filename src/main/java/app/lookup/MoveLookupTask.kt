package app.lookup

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Re-runs the lookup at (dragX, dragY) using the pending items.
private suspend fun DragLookupEngine.moveLookup(dragX: Float, dragY: Float) {
    try {
        // Without pending items the move is ignored.
        val items = pendingItems ?: return
        // toInt truncates, so 10.9 becomes pixel 10.
        lookup(dragX.toInt(), dragY.toInt(), items, fromPreapproved = true)
    } catch (e: CancellationException) { throw e
    } catch (e: Exception) {
        Log.e("DragLookup", "Move-lookup failed", e)
    }
}

/** The move lookup as the drag's job: launched by OverlayFunction for each move past the threshold. */
class MoveLookupTask(private val engine: DragLookupEngine, private val x: Float, private val y: Float, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = engine.moveLookup(x, y)
}
