package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** A dictionary's flag is its auto-update setting. */
private val DictionaryEntryRecord.enabled: Boolean get() = autoUpdate

private fun DictionaryEntryRecord.copy(enabled: Boolean): DictionaryEntryRecord = copy(autoUpdate = enabled)

/** Sets the flag of the entry with [entryId] and saves the list, if the flag changes. */
internal class EntryFlagUpdater(
    private val appContext: Context,
    private val enabled: Boolean,
    private val entryId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Load, check and save all run under the shared mutex, so two concurrent updates cannot
        // overwrite each other's change.
        ReadingRepository.mutex.withLock {
            val config = ReadingRepository.load(appContext) ?: return@withLock
            val entries = config.entries
            val entry = entries.firstOrNull { it.id == entryId }
            // A missing list, a missing entry or an unchanged flag skips the save entirely.
            if (entry == null || entry.enabled == enabled) return@withLock
            val updated = entries.map { if (it.id == entryId) it.copy(enabled = enabled) else it }
            ReadingRepository.save(appContext, config.copy(entries = updated))
        }
    }
}
