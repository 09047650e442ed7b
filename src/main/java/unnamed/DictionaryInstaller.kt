package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.CancellationException

/** Puts the release a Yomitan dictionary's index names in place of the installed dictionary. */
object DictionaryInstaller {

    /**
     * Downloads the archive [index] points at (else the one [dictionary] came from) and imports it
     * over [dictionary]. Nothing is imported while [isAppBusy] says the app is busy. Gives
     * [UpdateInstalled], or what stopped the install: [UpdateCheckSkipped] (no archive, busy, or the
     * download failed) or the import's [SyncOutcome].
     */
    @JvmStatic
    suspend fun install(context: Context, index: RemoteIndex, dictionary: InstalledDictionary, isAppBusy: Callback): Any {
        val url = index.downloadUrl?.trim()?.takeIf { it.isNotEmpty() } ?: dictionary.downloadUrl ?: return UpdateCheckSkipped
        val cacheDir = File(context.cacheDir, "yomitan-update")
        cacheDir.mkdirs()
        val zip = File(cacheDir, "${dictionary.id}.zip")
        try {
            DownloadClient(0).download(url, zip, null, Transformer<Any?, Any?> { Unit })
            if (isAppBusy.invoke() == true) return UpdateCheckSkipped
            val outcome = ReadingRepository.importZipDictionary(zip, context, dictionary, "", true)
            return if (outcome is SyncOutcome.ImportDone) UpdateInstalled(outcome.target) else outcome
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanUpdater", "update failed for ${dictionary.title}: ${e.message}", e)
            return UpdateCheckSkipped
        } finally {
            zip.delete()
        }
    }
}
