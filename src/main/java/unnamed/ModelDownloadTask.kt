/*
 * Downloads a single-file model from its catalog entry into a partial file, checks the file's size
 * and SHA-256, and commits it to the cache location, with progress sent through the callback.
 * Entries with a non-empty files list are passed to the source's downloadFiles, and its result is
 * returned as is. Problems come back as DownloadFailure, DownloadBlocked or DownloadCancelled
 * values rather than exceptions. The checks run in this order: catalog data, blocking reason, free
 * space, transfer, size, hash, commit.
 */
package unnamed

import android.util.Log
import android.os.StatFs
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class ModelDownloadTask(
    private val source: ModelDownloadSource,
    private val progressCallback: Transformer<Any, Unit>
) {
    suspend fun download(): Any {
        val context = source.context
        val locator = source.locator
        val model = locator.catalogEntry(context)
            ?: run {
                return DownloadFailure("Catalog entry missing for ${locator.name2}")
            }

        val files = model.files
        if (!files.isNullOrEmpty()) {
            return source.downloadFiles(
                files,
                progressCallback
            )
        }

        val url = model.url
                ?: run {
                    return DownloadFailure("Catalog URL missing for ${locator.name2}")
                }

        val modelSize = model.size

        val expectedSha = model.sha256
                ?: run {
                    return DownloadFailure("Catalog SHA256 missing for ${locator.name2}")
                }

        // A non-null blocking reason stops the call before the space check and before any network
        // access.
        val blockError = source.blockedReason()

        if (blockError != null) {
            return DownloadBlocked(blockError)
        }

        val noBackupDir = context.noBackupFilesDir
        val statBlock = StatFs(noBackupDir.absolutePath)
        val availableBytes = statBlock.availableBytes

        val partialDir = locator.getPartialFile(context)
        val partialDirExists = partialDir.exists()
        var alreadyDownloaded = 0L
        if (partialDirExists) {
            alreadyDownloaded = partialDir.length()
        }
        // Bytes already in the partial file are counted as downloaded, so only the rest is
        // reserved. A partial file larger than the model clamps the remainder to zero.
        var remainingBytes = modelSize - alreadyDownloaded
        if (remainingBytes < 0) {
            remainingBytes = 0L
        }
        // The margin is the larger of 105% of the remainder and the remainder plus 100,000,000
        // bytes, using integer division. Then 2.5 times the full model size is added. Example: a
        // 1,000,000,000-byte model with 200,000,000 bytes on disk leaves 800,000,000, so the
        // margin is max(840,000,000, 900,000,000) = 900,000,000 and 3,400,000,000 bytes are
        // required.
        val margin = ((remainingBytes * 105) / 100).let {
            if (it < remainingBytes + 100_000_000L) remainingBytes + 100_000_000L else it
        }
        val required = margin + ((modelSize * 25) / 10)

        if (availableBytes < required) {
            val err = InsufficientSpace2(required, availableBytes)
            return DownloadBlocked(err)
        }

        val modelFile = locator.getCacheFile(context)
        val downloadDest = locator.getPartialFile(context)
        val tmpDest = downloadDest.absolutePath

        val format = ImportStrategy.ZipExtract

        Log.i(
            "OnDeviceLlmDownloader",
            "Starting download ($format): $url -> $tmpDest (expected $modelSize bytes)"
        )

        // Cancellation during the transfer becomes DownloadCancelled. Any other exception becomes
        // a failure whose message falls back to the exception's class name when it has no message.
        try {
            this.source.downloader
                .download(url, downloadDest, null, DownloadProgressForwarder(modelSize, progressCallback))
        } catch (e: CancellationException) {
            return DownloadCancelled
        } catch (e: Exception) {
            Log.w("OnDeviceLlmDownloader", "Download interrupted: ${e.message}")
            return DownloadFailure(
                "Download interrupted: ${e.message ?: e.javaClass.simpleName}",
                e
            )
        }

        // Cancellation is checked again after the transfer returns, so a job cancelled at that
        // moment throws here instead of moving on to verification.
        coroutineContext.ensureActive()
        progressCallback.transform(DownloadVerifying)

        // The cheap size check runs before hashing. On a size or hash mismatch the partial file is
        // deleted, so a later attempt does not count its bytes as already downloaded.
        val downloadedSize = downloadDest.length()
        if (downloadedSize != modelSize) {
            downloadDest.delete()
            return DownloadFailure(
                "Size mismatch (got $downloadedSize, expected $modelSize)"
            )
        }

        // Hashing runs on the IO dispatcher. The comparison ignores case, so upper- and lower-case
        // hex digests both match.
        val sha = withContext(Dispatchers.IO) { ModelDownloadSource.sha256(downloadDest) }
        val matches = StringUtils2.equalsIgnoreCase(sha, expectedSha)
        if (!matches) {
            downloadDest.delete()
            return DownloadFailure(
                "SHA-256 mismatch (got $sha, expected $expectedSha)"
            )
        }

        // The commit step is chosen by the strategy's position in ImportStrategy.
        when (format.ordinal) {
            0 -> {
                try {
                    // An atomic move with replace leaves the cache path holding either the old
                    // file or the complete verified one. If the move throws, the verified partial
                    // file stays in place and a failure is returned.
                    Files.move(
                        downloadDest.toPath(),
                        modelFile.toPath(),
                        StandardCopyOption.ATOMIC_MOVE,
                        StandardCopyOption.REPLACE_EXISTING
                    )
                } catch (e: Exception) {
                    Log.e(
                        "OnDeviceLlmDownloader",
                        "Failed to commit verified model to ${modelFile.absolutePath}",
                        e
                    )
                    return DownloadFailure(
                        "Failed to commit verified model to ${modelFile.absolutePath}: ${e.message ?: e.javaClass.simpleName}",
                        e
                    )
                }
            }

            1 -> {
                val failure = source.extractAndCommit(downloadDest, modelFile, expectedSha, progressCallback)
                if (failure != null) {
                    return failure
                }
            }

            // Entries with a files list have already returned, so reaching this branch throws
            // IllegalStateException instead of returning a result.
            2 -> error("MultiFile commit reached the legacy commit branch \u2014 early dispatch should have returned")

            else -> throw NoWhenBranchMatchedException()
        }

        Log.i(
            "OnDeviceLlmDownloader",
            "Download + verify + commit succeeded: ${modelFile.absolutePath}"
        )
        return DownloadSuccess
    }
}
