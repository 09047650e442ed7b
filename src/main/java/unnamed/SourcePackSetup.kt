package unnamed

import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The download of the language setup (LanguageSetupTask, MultiCaseSuspendLambda case 23): the
 * source pack of [language] from the catalog, checked against its SHA-256 and unpacked into
 * noBackupFilesDir/langpacks/<pack id>, its bytes reported to [progress]. Failures are returned.
 */
suspend fun downloadSourcePack(setup: LanguageListBuilder, language: Category2, progress: Transformer<*, *>): FailureMarker {
    val context = setup.context.applicationContext
    val packName = language.langPack().id
    val entry = withContext(Dispatchers.IO) { PackDownloader.findEntry(context, packName) }
        ?: return FailedResult("No catalog entry for $packName")
    val url = entry.url ?: return FailedResult("Catalog entry for $packName has no url")
    val dir = File(context.noBackupFilesDir, "langpacks")
    val zip = File(dir, "$packName.downloading.zip")
    val temp = File(dir, "$packName.tmp")
    return try {
        dir.mkdirs()
        DownloadClient(0).download(url, zip, entry.sha256, progress)
        withContext(Dispatchers.IO) {
            PackageInstaller.extractZipAtomic(zip, temp)
            moveDirAtomic(temp, SuspendHelper.packDir(context, language))
        }
        Installed
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FailedResult(e.message ?: e.toString(), e)
    } finally {
        zip.delete()
        if (temp.exists()) FileDeleter.delete(temp)
    }
}

/**
 * The language setup (SuspendTask case 6; ProgressSuspendTask for an installed pack, with no
 * [download]): runs [download] while [progress] shows its bytes, then [loadPack], closes
 * [progress] and hands on to [onLoaded]. A failure is shown through the setup's navigator and
 * [onLoaded] does not run.
 */
@Suppress("UNCHECKED_CAST")
suspend fun installThenLoad(
    download: Any?,
    setup: LanguageListBuilder,
    progress: DispatchTarget,
    onLoaded: TaskRunnable5,
    loadPack: TokenizerPackLoader,
) {
    try {
        val result = (download as (suspend (Any?) -> Any?)?)?.invoke(DispatchLambda(17, setup, progress))
        if (result is FailedResult) {
            setup.navigator.showError(result.reason)
            return
        }
        loadPack()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        setup.navigator.showError(e.message ?: e.toString())
        return
    } finally {
        progress.dismiss()
    }
    onLoaded.invoke()
}
