/*
 * Imports a zipped dictionary: it checks free space, digests the archive, scans it, then imports
 * it either as a new dictionary or over an existing record. Scan errors become ImportFailure
 * results with a readable message, while cancellation is rethrown. ZipDictionaryImport wraps the
 * call for one existing entry, so it always takes the record path.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReadingRepository.importZipDictionary(
    dictionaryFile: File,
    context: Context,
    dictInfo: DictionaryEntryRecord?,
    prefix: String,
    enabled: Boolean,
): SyncOutcome {
    // Require free space of twice the zip size before importing.
    val zipBytes = dictionaryFile.length()
    // Example: a 50 MB zip needs 100 MB free in the dictionary directory, or NoSpace is returned
    // with both figures.
    val required = zipBytes * 2
    val targetDir = ReadingRepository.getDictionaryDir(context)
    // mkdirs runs first so that usableSpace is read from a directory that exists.
    targetDir.mkdirs()
    val free = targetDir.usableSpace
    if (free < required) return SyncOutcome.NoSpace(required, free)

    val digest = withContext(Dispatchers.IO) { digestDirectory(dictionaryFile) }.take(16)
    val zipResult =
        try {
            ZipFile(dictionaryFile).use { zipFile -> ReadingRepository.scanZip(zipFile) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so that it is not turned into an
            // ImportFailure.
            throw e
        } catch (e: InvalidDictionaryException) {
            Log.w("YomitanStore", "invalid dictionary: " + e.message, e.cause)
            return ImportFailure(e.message)
        } catch (e: Exception) {
            Log.w("YomitanStore", "not a readable zip", e)
            return ImportFailure("Not a readable zip file")
        }
    return if (dictInfo == null) {
        ReadingRepository.importDictionary(
            context,
            dictionaryFile,
            digest,
            zipResult,
        )
    } else {
        ReadingRepository.importDictionaryRecord(
            context,
            dictionaryFile,
            digest,
            zipResult,
            dictInfo,
            prefix,
            enabled,
        )
    }
}

/** One archive imported over [entry], as a dictionary update runs it (DictionaryUpdateJob). */
internal class ZipDictionaryImport(
    private val zipFile: File,
    private val context: Context,
    private val entry: DictionaryEntryRecord,
    private val expectedRevision: String?,
    private val allowDowngrade: Boolean,
) {
    suspend fun run(): SyncOutcome =
        ReadingRepository.importZipDictionary(zipFile, context, entry, expectedRevision.orEmpty(), allowDowngrade)
}
