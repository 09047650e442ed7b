/*
 * Downloads a URL into a local file, resuming from the file's current length when one exists. It
 * asks the server for the remaining bytes with a Range header and then branches on the status
 * code. A 200 rewrites the file from the start, a 206 appends to it, and a 416 only reports the
 * file's current size to the listener. On 200 and 206 the expected full size is checked against
 * the optional byte cap before the body is handed to the client's file writer.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.Request

class ResumableFileDownload(
    private val file: File,
    private val url: String,
    private val allowResume: Boolean,
    private val downloader: DownloadClient,
    private val maxBytes: Long?,
    private val listener: Transformer<*, *>
) {

    suspend fun CoroutineScope.download() {
        file.parentFile?.mkdirs()
        // The bytes already on disk set the resume offset; a missing file means a fresh download
        // from byte 0.
        val resumeFrom = if (file.exists()) file.length() else 0L

        val request = Request.Builder().apply {
            url(url)
            // Identity encoding makes the byte offsets the server counts match the bytes written
            // to disk, so the local length can serve as a Range start.
            if (allowResume || resumeFrom > 0L) header("Accept-Encoding", "identity")
            if (resumeFrom > 0L) header("Range", "bytes=$resumeFrom-")
        }.build()

        val call = downloader.client.newCall(request)

        // execute() blocks, so cancelling the call when the coroutine's Job completes is what
        // interrupts an in-flight request.
        coroutineContext[Job]?.invokeOnCompletion { call.cancel() }
        call.execute().use { response ->
            when (response.code) {
                200 -> {
                    // An unknown length (-1) counts as 0, so the cap check passes and the writer
                    // gets no usable estimate.
                    val total = response.body.contentLength().takeIf { it >= 0L } ?: 0L
                    if (maxBytes != null && total > maxBytes) {
                        throw IllegalStateException("download size $total exceeds cap $maxBytes for $url")
                    }
                    downloader.downloadToFile(
                        body = response.body,
                        dest = file,
                        append = false,
                        baseBytes = 0L,
                        totalEstimate = total,
                        maxBytes = maxBytes,
                        listener = listener
                    )
                    return
                }

                206 -> {
                    val body = response.body
                    val range = response.header("Content-Range") ?: throw IllegalStateException("206 with no Content-Range for $url")
                    // The full size follows the '/' in the Content-Range header.
                    val slash = range.indexOf('/')
                    // For "bytes 500-999/1000" this yields 1000; a "*" total or a trailing slash
                    // yields null.
                    val total = if (slash >= 0 && slash != range.length - 1) range.substring(slash + 1).trim().toLongOrNull()
                    else null

                    // Without a total, the full size is the remaining body length plus the resume
                    // offset, e.g. 500 + 500 = 1000.
                    val fullSize = total ?: ((body.contentLength().takeIf { it >= 0L } ?: 0L) + resumeFrom)
                    if (maxBytes != null && fullSize > maxBytes) {
                        throw IllegalStateException("download size $fullSize exceeds cap $maxBytes for $url")
                    }
                    downloader.downloadToFile(
                        body = body,
                        dest = file,
                        append = true,
                        baseBytes = resumeFrom,
                        totalEstimate = fullSize,
                        maxBytes = maxBytes,
                        listener = listener
                    )
                    return
                }

                // 416 means the requested range starts past the end, so the file is treated as
                // complete and only its size is reported.
                416 -> {
                    val size = file.length()
                    listener.transform(ByteRange(size, size))
                    return
                }
                else -> error("HTTP ${response.code} for $url")
            }
        }
    }
}
