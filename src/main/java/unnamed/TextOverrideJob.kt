package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Saves the trimmed text (blank becomes null) on the registry entry matching [languageCode].
 * Mode 0 sets the entry's label, any other mode its note. Nothing happens if the value is unchanged.
 */
internal class TextOverrideJob(
    private val rawText: String?,
    private val context: Context,
    private val languageCode: String?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Trimming first means whitespace-only text becomes null, so clearing the field stores
        // null rather than an empty string.
        val label = rawText?.let { it.trim().toString() }?.takeIf { it.isNotEmpty() }
        // The load, compare and save happen under one lock so concurrent edits cannot overwrite
        // each other's registry changes.
        ReadingRepository.mutex.withLock {
            val reg = ReadingRepository.loadRegistry(context) ?: return
            val current = reg.dictionaries.firstOrNull { it.id == languageCode } ?: return
            val existing = if (mode == 0) current.label else current.note
            // This return leaves invoke entirely, so refresh runs only after an actual save.
            if (existing == label) return
            val updated = reg.dictionaries.map {
                if (it.id == languageCode) {
                    if (mode == 0) it.copy(label = label) else it.copy(note = label)
                } else it
            }
            ReadingRepository.saveRegistry(context, reg.copy(dictionaries = updated))
        }
        DictionaryDatabaseOpener.refresh()
    }
}
