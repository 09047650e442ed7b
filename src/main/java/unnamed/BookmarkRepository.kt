package unnamed

import android.content.Context
import kotlinx.coroutines.withContext

/** What the history screen changes in the stored history, on the history's own thread. */
object BookmarkRepository {
    suspend fun clearHistory(context: Context) {
        withContext(EntriesDatabase.dispatcher) { EntriesDatabase.clear(context) }
    }

    suspend fun removeFromHistory(context: Context, id: Long) {
        withContext(EntriesDatabase.dispatcher) { deleteEntry(context, id) }
    }
}
