package unnamed

import android.content.Context

/** The one-time upkeep steps the Yomitan auto-update runs before it checks for updates. */
object DictionaryManager {
    /** Deletes the dictionary archives kept beside the imported dictionaries; true when none is left. */
    fun sweepLegacyZips(context: Context): Boolean {
        val zips = ReadingRepository.dictionariesRoot(context).walkTopDown().filter { it.isFile && it.name.endsWith(".zip") }.toList()
        return zips.all { it.delete() }
    }

    /** Gives registry records without update info the update info of their meta file. */
    fun backfillUpdateInfo(context: Context) {
        val registry = ReadingRepository.load(context)
        var changed = registry
        for (record in registry.dictionaries) {
            if (record.updateUrl != null) continue
            val meta = ReadingRepository.lookup(context, record.id) ?: continue
            if (meta.updateUrl == null) continue
            changed = ReadingRepository.withEntry(changed, record.copy(outdated = meta.outdated, updateUrl = meta.updateUrl, downloadUrl = meta.downloadUrl), record)
        }
        if (changed !== registry) ReadingRepository.save(context, changed)
    }
}
