/*
 * Suspending helpers for the cloud settings flow: forward an id to a host or handler, wait for a
 * state to match an id, refresh after a delay, delete an entry with its session, and look up a
 * cached entry.
 */
package unnamed

import android.content.Context
import com.lorvirix.ui.PtCloudSettingsActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun processId(host: IdTaskHost, id: Long) {
    host.process(id)
}

suspend fun handleId(handler: IdHandler, id: Long) {
    handler.handle(id)
}

suspend fun awaitState(holder: StateHolder, id: Long) =
    holder.state.first { it == id }

/** Waits [delayMs], then refreshes the settings screen. */
suspend fun refreshAfterDelay(delayMs: Long, activity: PtCloudSettingsActivity) {
    delay(delayMs)
    activity.refreshState()
}

/** Deletes entry [id], cleans up its session if it had one and signals the change. */
suspend fun deleteEntry(context: Context, id: Long) {
    val database = EntriesDatabase.open(context)
    // The session id must be read before the row is deleted, since afterwards the query finds
    // nothing.
    val sessionId = database.rawQuery(
        "SELECT session_id FROM entries WHERE id = ?", arrayOf(id.toString())
    ).use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    database.delete("entries", "id = ?", arrayOf(id.toString()))
    if (sessionId != null) {
        EntriesDatabase.deleteSessions(context, database, listOf(sessionId))
    }
    // Raising the counter gives collectors of changeCount a new value after each deletion.
    EntriesDatabase.changeCount.value = EntriesDatabase.changeCount.value + 1
}

suspend fun lookupEntry(cache: EntryCache, id: Long) =
    if (!cache.isEnabled) null
    else cache.openDatabase()?.let { database -> cache.lookup(database, id.toString()) }
