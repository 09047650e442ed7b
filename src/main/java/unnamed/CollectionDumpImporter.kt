package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.ZipFile
import kotlinx.coroutines.sync.withLock

/**
 * Imports a collection dump (the whole archive, or only the entry [entryName]) into the
 * dictionaries directory and commits the imported dictionaries to the registry.
 */
class CollectionDumpImporter(
    private val appContext: Context,
    private val archive: File,
    private val entryName: String?
) {
    suspend fun run(): SyncOutcome {
        // Size estimate: the archive's size, or for a single-entry import the declared size
        // of that entry. When the entry's size can't be read, fall back to eight times the
        // archive's size.
        val announcedBytes = if (entryName != null) {
            try {
                ZipFile(archive).use { zip -> zip.getEntry(entryName)?.size ?: -1L }
            } catch (_: Exception) {
                -1L
            }.let { if (it >= 0L) it else archive.length() * 8L }
        } else {
            archive.length()
        }
        val dictsRoot = ReadingRepository.dictionariesRoot(appContext).apply { mkdirs() }
        val free = dictsRoot.usableSpace
        if (free < announcedBytes) {
            return SyncOutcome.InsufficientSpace(announcedBytes, free)
        }

        // The return inside withLock leaves run; withLock still releases the lock.
        val existingByTitle = ReadingRepository.registryLock.withLock {
            (ReadingRepository.loadRegistry(appContext) ?: return SyncOutcome.Aborted)
                .entries.associateBy { it.title }
        }

        // Import the dump outside the lock; the registry commit below is serialized.
        val prepared = try {
            DictionaryDatabaseOpener.importCollectionDump(
                appContext,
                archive.length(),
                existingByTitle,
                ArchiveEntrySource(0, archive, entryName)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: InvalidCollectionDumpException) {
            Log.w("YomitanStore", "invalid collection dump: " + e.message)
            return SyncOutcome.Failure(e.message)
        } catch (e: Exception) {
            Log.w("YomitanStore", "collection dump import failed", e)
            return SyncOutcome.Failure(e.message ?: e.javaClass.simpleName)
        }
        // A dump with neither dictionaries nor extra data counts as a failure, not an empty
        // success.
        if (prepared.dictionaries.isEmpty() && prepared.extraData.isEmpty()) {
            return SyncOutcome.Failure("No dictionary data found in the export")
        }

        val supersededNames = ArrayList<String>()
        val commitSucceeded = ReadingRepository.registryLock.withLock {
            // The registry is reloaded under the lock because it may have changed during the
            // unlocked import. A null registry aborts the commit.
            var registry = ReadingRepository.loadRegistry(appContext) ?: return@withLock false
            try {
                for (src in prepared.dictionaries) {
                    // Carry over settings from the previous record with the same title
                    // or the same directory.
                    val prev = registry.entries.find {
                        // The first entry matching by title or directory is treated as the record
                        // being replaced.
                        it.title == src.title || it.dirName == src.dirName
                    }
                    // Update state is always reset. A title not seen before starts enabled.
                    val degraded = src.copy(
                        displayName = prev?.displayName,
                        order = prev?.order,
                        updating = false,
                        updateError = null,
                        updateSource = null,
                        enabled = prev?.enabled ?: true,
                        note = prev?.note
                    )
                    ReadingRepository.dictionaryDir(appContext, src.dirName).mkdirs()
                    val realPath = ReadingRepository.dictionaryDir(appContext, src.dirName)
                    ReadingRepository.writeMeta(realPath, ReadingRepository.encodeMeta(degraded))
                    registry = ReadingRepository.withEntry(registry, degraded, prev)
                    // An old directory is only collected here. It is deleted after the save, so a
                    // failed commit never loses the previous dictionary.
                    prev?.dirName?.takeIf { it != src.dirName }?.let { superseded ->
                        supersededNames.add(superseded)
                    }
                }
                ReadingRepository.saveRegistry(appContext, registry)
                true
            } catch (e: Exception) {
                Log.w("YomitanStore", "collection dump registry commit failed", e)
                false
            }
        }
        // Nothing references the imported dictionaries when the commit fails, so their files are
        // removed before aborting.
        if (!commitSucceeded) {
            // The registry doesn't reference the imported dictionaries, so drop them again.
            prepared.dictionaries.forEach { DictionaryDatabaseOpener.deleteDictionary(appContext, it.dirName) }
            return SyncOutcome.Aborted
        }

        for (name in supersededNames) {
            ReadingRepository.dictionaryDir(appContext, name).deleteRecursively()
            DictionaryDatabaseOpener.deleteDictionary(appContext, name)
        }
        // Reload after the deletions so that superseded dictionaries are not reopened.
        DictionaryDatabaseOpener.reloadDictionaries()
        return SyncOutcome.Success(prepared.dictionaries.size, prepared.extraData.size)
    }
}
