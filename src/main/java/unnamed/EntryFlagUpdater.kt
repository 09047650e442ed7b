package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Sets the flag of the entry with [entryId] and saves the list, if the flag changes. */
internal class EntryFlagUpdater(
    private val appContext: Context,
    private val enabled: Boolean,
    private val entryId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Load, check and save all run under the shared mutex, so two concurrent updates cannot
        // overwrite each other's change.
        EntryStore.mutex.withLock {
            val config = EntryStore.load(appContext) ?: return@withLock
            val entries = config.entries
            val entry = entries.firstOrNull { it.id == entryId }
            // A missing list, a missing entry or an unchanged flag skips the save entirely.
            if (entry == null || entry.enabled == enabled) return@withLock
            val updated = entries.map { if (it.id == entryId) it.copy(enabled = enabled) else it }
            EntryStore.save(appContext, config.copy(entries = updated))
        }
    }
}
