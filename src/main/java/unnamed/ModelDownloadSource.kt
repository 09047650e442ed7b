package unnamed

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * One model download for [locator]: fetches the catalog files into a temporary folder beside the
 * model, verifies them and commits them. [requiredRam] is the memory the model needs (0 for none).
 */
class ModelDownloadSource(
    @JvmField val context: Context,
    @JvmField val locator: CacheFileLocator,
    @JvmField val requiredRam: Long,
) {
    @JvmField val downloader = DownloadClient(0)

    @Suppress("UNCHECKED_CAST")
    suspend fun download(progress: Transformer<*, *>): Any =
        ModelDownloadTask(this, progress as Transformer<Any, Unit>).download()

    /** Refuses the download when the device has less memory than the model needs. */
    fun blockedReason(): RefusalReason? {
        if (requiredRam <= 0L) return null
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return if (info.totalMem < requiredRam) InsufficientRam(requiredRam, info.totalMem) else null
    }

    /** Downloads every catalog file under the model folder, each checked against its SHA-256. */
    suspend fun downloadFiles(files: List<*>, progress: Transformer<*, *>): Any {
        val target = locator.getCacheFile(context)
        val temp = tempDirFor(target)
        temp.deleteRecursively()
        temp.mkdirs()
        for (entry in files) {
            val file = entry as CatalogFile
            val dest = File(temp, file.path)
            dest.parentFile?.mkdirs()
            val part = if (file.gzip) File(dest.path + ".gz") else dest
            try {
                downloader.download(file.url, part, false, null, progress)
            } catch (e: java.util.concurrent.CancellationException) {
                return DownloadCancelled
            } catch (e: Exception) {
                return DownloadFailure("Download interrupted: ${e.message ?: e.javaClass.simpleName}", e)
            }
            val sha = sha256(part)
            if (!sha.equals(file.sha256, ignoreCase = true)) {
                part.delete()
                return DownloadFailure("SHA-256 mismatch for ${file.path} (got $sha, expected ${file.sha256})")
            }
            if (file.gzip) {
                GZIPInputStream(FileInputStream(part)).use { input -> dest.outputStream().use { input.copyTo(it) } }
                part.delete()
            }
        }
        File(temp, SENTINEL).writeText(PartChecksums.combined(files as List<CatalogFile>))
        return commit(temp, target) ?: DownloadSuccess
    }

    /** Unzips the verified [archive] into the model folder [target]; null on success. */
    fun extractAndCommit(archive: File, target: File, expectedSha: String, progress: Transformer<*, *>): DownloadFailure? {
        val temp = tempDirFor(target)
        temp.deleteRecursively()
        temp.mkdirs()
        try {
            ZipInputStream(FileInputStream(archive)).use { zip ->
                while (true) {
                    val item = zip.nextEntry ?: break
                    val out = File(temp, item.name)
                    // Entries that would land outside the folder are skipped.
                    if (!out.canonicalPath.startsWith(temp.canonicalPath + File.separator)) continue
                    if (item.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { zip.copyTo(it) }
                    }
                }
            }
        } catch (e: Exception) {
            temp.deleteRecursively()
            return DownloadFailure("Extraction failed: ${e.message ?: e.javaClass.simpleName}", e)
        }
        archive.delete()
        File(temp, SENTINEL).writeText(expectedSha)
        return commit(temp, target)
    }

    private fun commit(temp: File, target: File): DownloadFailure? {
        target.deleteRecursively()
        if (!temp.renameTo(target)) {
            Log.e("OnDeviceLlmDownloader", "Failed to commit ${temp.absolutePath} to ${target.absolutePath}")
            return DownloadFailure("Failed to commit verified model to ${target.absolutePath}")
        }
        return null
    }

    companion object {
        /** The file in the model folder holding the catalog checksum of what was installed, which HY-MT's isInstalled reads. */
        const val SENTINEL = ".sentinel"

        /** The folder a download is assembled in before it replaces [file]. */
        @JvmStatic
        fun tempDirFor(file: File): File = File(file.parentFile, file.name + ".tmp")

        /** The file's SHA-256 as lowercase hex. */
        @JvmStatic
        fun sha256(file: File): String {
            val digest = MessageDigest.getInstance("SHA-256")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) break
                    digest.update(buffer, 0, read)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
