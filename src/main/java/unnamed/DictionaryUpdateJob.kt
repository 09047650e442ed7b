/*
 * Downloads a dictionary update archive into the cache and imports it, returning a result object
 * for the outcome. run picks the URL, caps the download by free cache space and reports progress
 * through onProgress. It stops with Deferred if the app is busy after the download. Otherwise it
 * runs applyAction, imports on the IO dispatcher and maps the outcome; the zip is deleted before
 * and after.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DictionaryUpdateJob(
    private val remoteIndex: RemoteIndex,
    private val entry: DictionaryEntryRecord,
    private val context: Context,
    private val isAppBusy: Supplier<Boolean>,
    private val applyAction: Supplier<Unit>?,
    private val force: Boolean,
    private val onProgress: Transformer<Any?, Any?>?,
) {
    suspend fun run(): Any? {
        // A remote URL that is null or only whitespace falls back to the installed entry's URL;
        // None is returned only when both are missing.
        val downloadUrl = remoteIndex.downloadUrl?.trim()?.takeIf { it.isNotEmpty() }
            ?: entry.downloadUrl
        if (downloadUrl == null) {
            Log.w(
                "YomitanUpdater",
                "update for ${entry.title}: no downloadUrl (remote or installed)"
            )
            return DictionaryUpdateResult.None
        }

        val cacheDir = File(context.cacheDir, "yomitan-update")
        cacheDir.mkdirs()
        val zip = File(cacheDir, "${entry.title}.zip")
        // Keep 100 MiB free and download at most 512 MiB
        val maxBytes = minOf(
            512L * 1024 * 1024,
            (cacheDir.usableSpace - 100L * 1024 * 1024).coerceAtLeast(0),
        )
        // With 150 MiB usable the cap is 50 MiB; with 80 MiB usable it clamps to 0, and the result
        // reports the 100 MiB reserve against the usable space.
        if (maxBytes <= 0) {
            Log.w(
                "YomitanUpdater",
                "update for ${entry.title}: insufficient cache space to download"
            )
            return InsufficientSpace(
                100L * 1024 * 1024,
                cacheDir.usableSpace,
            )
        }

        try {
            // Removes any archive of the same title left from an earlier run before downloading
            // into that path.
            zip.delete()
            DownloadClient(0).download(
                downloadUrl,
                zip,
                maxBytes,
                ProgressAdapter(6, onProgress),
            )

            // This check comes after the download, so a deferred update has already used the
            // network; finally deletes the zip, so a later run downloads again.
            if (isAppBusy.get()) {
                Log.i(
                    "YomitanUpdater",
                    "deferring apply for ${entry.title}: app busy"
                )
                return DictionaryUpdateResult.Deferred
            }

            applyAction?.get()
            val outcome = withContext(Dispatchers.IO) {
                ZipDictionaryImport(
                    zipFile = zip,
                    context = context,
                    entry = entry,
                    expectedRevision = remoteIndex.revision,
                    allowDowngrade = force,
                ).run()
            }
            // Import outcomes not matched by the first three branches, failures included, become
            // None with a warning.
            val result: Any = when (outcome) {
                is SyncApplied -> DictionaryUpdateApplied(outcome.details)

                is SyncNeedsSpace -> InsufficientSpace(outcome.requiredBytes, outcome.availableBytes)
                is SkippedOutcome -> {
                    Log.i("YomitanUpdater", "update skipped for ${entry.title}: ${outcome.reason}")
                    SkippedResult(outcome.reason)
                }
                else -> {
                    Log.w("YomitanUpdater", "applyUpdate failed for ${entry.title}: $outcome")
                    DictionaryUpdateResult.None
                }
            }
            return result
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops; finally still removes the zip.
            if (e is CancellationException) {
                throw e
            }
            Log.w("YomitanUpdater", "update failed for ${entry.title}: ${e.message}", e)
            return DictionaryUpdateResult.None
        } finally {
            zip.delete()
        }
    }
}
