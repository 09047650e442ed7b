/*
 * Installs one downloadable target-language pack and reports the outcome as a result object. It
 * first rejects missing, bundled, or URL- or hash-less catalog entries. It then downloads into a
 * temporary zip, checks its hash, extracts into a temporary folder and validates that folder
 * before moving it to the final directory. [store] gets download progress and is switched to the
 * verifying and extracting phases as each step starts. Temporary files are removed on every exit.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Downloads the named target pack zip from the catalog entry's URL, verifies its
 * SHA-256 against the catalog entry, and extracts it to
 * `noBackupFilesDir/langpacks/target-{langCode}/`.
 */
class LanguagePackInstaller(
    private val context: Context,
    private val langCode: String,
    private val store: Transformer<Any?, Any?>,
) {
    suspend fun install(scope: CoroutineScope): InstallResult {
        val appContext = context.applicationContext
        val packName = "target-$langCode"
        val entry = PackDownloader.findEntry(appContext, packName)
            ?: return FailedResult("No catalog entry for $packName")
        if (entry.bundled) {
            return FailedResult("$packName is a bundled pack; cannot download")
        }
        val url = entry.url ?: return FailedResult("Catalog entry for $packName has no url")
        val expectedSha = entry.sha256 ?: return FailedResult("Catalog entry for $packName has no sha256")

        val targetDir = File(appContext.applicationContext.noBackupFilesDir, "langpacks")
        targetDir.mkdirs()

        val tempZip = File(targetDir, "$packName.downloading.zip")
        val tempExtract = File(targetDir, "$packName.tmp")
        val finalDir = File(File(appContext.applicationContext.noBackupFilesDir, "langpacks"), "target-$langCode")

        // Leftovers from an interrupted earlier run are cleared so download and extraction start
        // on empty paths.
        if (tempZip.exists()) tempZip.delete()
        if (tempExtract.exists()) FileDeleter.delete(tempExtract)

        try {
            // No hash is passed here; it is checked below, after [store] moves to the verifying
            // phase.
            DownloadClient(0).download(
                url = url,
                destFile = tempZip,
                expectedSha256 = null,
                onProgress = ProgressTransformer(store),
            )
            // Throws CancellationException if the scope was cancelled, which the catch below turns
            // into CancelledResult.
            scope.ensureActive()
            store.transform(VerifyingTransformer)
            val actualSha = withContext(Dispatchers.IO) { PackageInstaller.sha256OfFile(tempZip) }
            if (!actualSha.isSameHash(expectedSha)) {
                return FailedResult("SHA-256 mismatch for $packName: expected=$expectedSha actual=$actualSha")
            }

            scope.ensureActive()
            store.transform(ExtractingTransformer)
            withContext(Dispatchers.IO) {
                PackageInstaller.extractZipAtomic(tempZip, tempExtract)
            }

            scope.ensureActive()
            // A non-null message rejects the pack; the extracted folder is then removed in
            // finally.
            val invariantViolation = targetPackInvariantViolation(tempExtract)
            if (invariantViolation != null) return FailedResult(invariantViolation)

            moveDirAtomic(tempExtract, finalDir)
            // The zip's length is read here, before finally deletes it.
            Log.d(TAG, "Installed target pack $packName from $url (${tempZip.length()} bytes)")
            return Installed
        } catch (e: CancellationException) {
            return CancelledResult
        } catch (e: Exception) {
            return FailedResult(e.message ?: "Unknown install error", e)
        } finally {
            if (tempZip.exists()) tempZip.delete()
            if (tempExtract.exists()) FileDeleter.delete(tempExtract)
        }
    }

    companion object {
        private const val TAG = "LanguagePackStore"
    }
}
