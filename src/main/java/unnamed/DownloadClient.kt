/*
 * Wraps OkHttp to fetch JSON listings, audio clips and files. Each fetch runs its request on
 * Dispatchers.IO through ExecuteRequestTask and passes the result to requireBody, which turns a
 * non-2xx status or a missing body into an HttpException. fetchEntries and fetchAudio then check
 * the bytes and also throw when they are unusable. The download overloads funnel into one that
 * hands the work to ResumableFileDownload, and downloadToFile streams a response body to disk
 * while enforcing a byte cap. The constructor's kind chooses between a short-timeout client and a
 * long-timeout client that uses the shared companion connection pool.
 */
package unnamed

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as ClientBuilder
import okhttp3.Request as HttpRequest
import okhttp3.Request.Builder as RequestBuilder
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray as JsonArrayNode
import kotlinx.serialization.json.JsonElement as JsonNode
import kotlinx.serialization.json.JsonObject as JsonObjectNode
import kotlinx.serialization.json.JsonPrimitive as JsonPrimitiveNode
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import unnamed.ByteRange as ProgressInfo
import unnamed.OnlineTtsChoice as ListEntry

/**
 * HTTP client for JSON listings, audio clips and file downloads.
 */
class DownloadClient(kind: Int) {

    companion object {
        @JvmField
        val connectionPool = ConnectionPool()

        /** Returns the body of a 2xx response, or throws [HttpException]. */
        @Throws(HttpException::class)
        fun requireBody(g: RawResponse): ByteArray {
            // Any status in 200..299 passes, even with an empty body; a null body is still
            // rejected below.
            val code = g.code
            val body = g.body
            if (code !in 200..299) {
                // Only 401, 403 and 429 are mapped here; every other failing status goes to
                // NetworkErrorMapper.
                val error = when {
                    code == 401 || code == 403 -> ErrorInfo2(ErrorCode.AUTH, code)
                    code == 429 -> ErrorInfo2(ErrorCode.RATE_LIMITED, code)
                    else -> NetworkErrorMapper.fromStatusCode(code)
                }
                // The snippet of the error body is attached for diagnostics and is null when there
                // is no body.
                val diagnostics = if (body != null) TextSnippets.extractSnippet(body) else null
                throw HttpException(error, diagnostics)
            }
            // A 2xx reply with no body, for example a 204, is still treated as an invalid payload.
            if (body == null) {
                throw HttpException(ErrorInfo2.InvalidPayload, null)
            }
            return body
        }

        /**
         * The request is built only from t; xh is not read.
         */
        fun buildRequest(xh: DownloadClient, t: ApiRequest): HttpRequest {
            val okRequest = RequestBuilder().apply {
                url(t.url)
                // Each header pair is cast to String, so a non-String element fails here with a
                // ClassCastException.
                for (header in t.headers) addHeader(header.first as String, header.second as String)
                val body = t.body
                // A null body makes the request a GET; any body makes it a POST with no media
                // type.
                if (body == null) get()
                else method("POST", body.toRequestBody(null))
            }
            return okRequest.build()
        }
    }

    /**
     * kind 1 disables retries and redirects and caps the whole call at 12 seconds; every other
     * kind uses the shared pool and a 60-second read timeout, with no call timeout set.
     */
    val client: HttpClient = when (kind) {
        1 -> ClientBuilder().apply {
            retryOnConnectionFailure(false)
            interceptors().add(RequestInterceptor.QUICK)
            followRedirects(false)
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(12L, TimeUnit.SECONDS)
            writeTimeout(12L, TimeUnit.SECONDS)
            callTimeout(12L, TimeUnit.SECONDS)
        }.build()
        else -> ClientBuilder().apply {
            interceptors().add(RequestInterceptor.STANDARD)
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            // Only clients of the non-1 kinds share this pool; the kind-1 client keeps the
            // builder's own pool.
            connectionPool(DownloadClient.connectionPool)
        }.build()
    }

    /**
     * Requests a JSON listing and maps it to entries. The array is the root
     * itself or, when [OnlineTtsListSpec.rootField] is set, that field of the
     * root object. Object items need an id field (and a true value in the
     * enabled field when one is set); non-blank string items become entries
     * on their own.
     */
    @Throws(HttpException::class)
    suspend fun fetchEntries(t: ApiRequest, o: OnlineTtsListSpec): List<ListEntry> {
        // The request runs off the caller's thread, on Dispatchers.IO.
        val response = withContext(Dispatchers.IO, ExecuteRequestTask(this, t, null, 6)) as RawResponse
        val bytes = requireBody(response)
        val text = String(bytes, Charsets.UTF_8)
        // Malformed JSON becomes null instead of throwing, so it falls through to the
        // InvalidPayload error below.
        val parsed = runCatching { Json.parseToJsonElement(text) }.getOrNull()
        var list: ArrayList<ListEntry>? = null
        if (parsed != null) {
            var node: JsonNode? = parsed
            val rootField = o.rootField
            if (rootField != null) {
                // When rootField is set but the root is not an object, node becomes null and the
                // listing is rejected.
                node = (node as? JsonObjectNode)?.get(rootField)
            }
            val array = node as? JsonArrayNode
            if (array != null) {
                // An empty array yields an empty list, not an error; only a missing array leaves
                // list null.
                list = ArrayList()
                for (item in array) {
                    val entry = when (item) {
                        is JsonObjectNode -> {
                            val enabledField = o.enabledField
                            // With an enabled field configured, an item counts only when that
                            // field is a primitive whose boolean value is true; a missing field
                            // disables it.
                            val enabled = if (enabledField != null) {
                                val flag = item[enabledField] as? JsonPrimitiveNode
                                flag != null && flag.booleanOrNull == true
                            } else {
                                true
                            }
                            val id = JsonFields.stringOrNull(item, o.idField)
                            if (enabled && id != null) {
                                val labelField = o.labelField
                                // The label falls back to the id when no label field is set or it
                                // yields null.
                                val label = (if (labelField != null) JsonFields.stringOrNull(item, labelField) else null) ?: id
                                ListEntry(id, label)
                            } else {
                                null
                            }
                        }
                        is JsonPrimitiveNode -> {
                            // Numbers and booleans are skipped; only non-blank JSON strings become
                            // entries, with the string used as both id and label.
                            val value = if (item.isString) item.contentOrNull else null
                            if (value != null && !value.isBlank()) ListEntry(value, value) else null
                        }
                        else -> null
                    }
                    if (entry != null) {
                        list.add(entry)
                    }
                }
            }
        }
        if (list == null) {
            throw HttpException(ErrorInfo2.InvalidPayload, TextSnippets.extractSnippet(bytes))
        }
        return list
    }

    /** Requests [t] and returns the body as audio [FormatBytes] after sniffing
     *  its magic bytes. */
    @Throws(HttpException::class)
    suspend fun fetchAudio(t: ApiRequest): FormatBytes {
        val response = withContext(Dispatchers.IO, ExecuteRequestTask(this, t, null, 6)) as RawResponse
        val bytes = requireBody(response)
        var format: AudioContainer? = null
        // Signatures are tried in order, so a body that matches several is given the first match;
        // ftyp is checked at offset 4 because in MP4 files the box size comes before it.
        if (ByteMatching.matchesAt(bytes, 0, "RIFF") && ByteMatching.matchesAt(bytes, 8, "WAVE")) {
            format = AudioContainer.WAV
        } else if (ByteMatching.matchesAt(bytes, 0, "OggS")) {
            format = AudioContainer.OGG
        } else if (ByteMatching.matchesAt(bytes, 4, "ftyp")) {
            format = AudioContainer.M4A
        } else if (ByteMatching.matchesAt(bytes, 0, "ID3")) {
            format = AudioContainer.MP3
        } else if (bytes.size >= 3) {
            // Masking with 0xff turns signed bytes into 0..255. For bytes FF FB 90: first is 255,
            // 0xFB and 0xE0 is 224, version bits 3 is not 1, layer bits 1 is not 0, bitrate 9 is
            // not 15 and rate bits 0 is not 3, so the data is taken as MP3.
            val first = bytes[0].toInt() and 0xff
            val second = bytes[1].toInt() and 0xff
            val third = bytes[2].toInt() and 0xff
            // MPEG audio frame header: sync bits set, no reserved version,
            // layer, bitrate or sample-rate values.
            if (first == 255 && (second and 0xe0) == 224 && (second shr 3 and 3) != 1 && (second shr 1 and 3) != 0 &&
                (third shr 4 and 0xf) != 15 && (third shr 2 and 3) != 3
            ) {
                format = AudioContainer.MP3
            }
        }
        // A body that matches no signature is rejected with a snippet of its bytes.
        val audio = format
            ?: throw HttpException(ErrorInfo2.InvalidPayload, TextSnippets.extractSnippet(bytes))
        return FormatBytes(bytes, audio)
    }

    /**
     * Downloads [url] into [file], appending when [resume] is set and failing
     * once more than [cap] bytes have been written.
     */
    suspend fun download(url: String, file: File, resume: Boolean = false, cap: Long? = null, progress: Transformer<*, *>) {
        // All file and network I/O for the download runs on Dispatchers.IO inside
        // ResumableFileDownload.
        withContext(Dispatchers.IO) { ResumableFileDownload(file, url, resume, this@DownloadClient, cap, progress).run { download() } }
    }

    /** Downloads [url] into [file] from the start, failing past [cap] bytes. */
    suspend fun download(url: String, file: File, cap: Long, progress: Transformer<*, *>) = download(url, file, false, cap, progress)

    /**
     * Downloads [url] into [destFile] from the start; with [expectedSha256] set, a file whose
     * SHA-256 differs is deleted and the download fails.
     */
    suspend fun download(url: String, destFile: File, expectedSha256: String?, onProgress: Transformer<*, *>) {
        download(url, destFile, false, null, onProgress)
        if (expectedSha256 != null) {
            // The hash is computed only after the whole file has been written, and is compared
            // with the expected value ignoring case.
            val actual = withContext(Dispatchers.IO) { ModelDownloadSource.sha256(destFile) }
            if (!actual.equals(expectedSha256, ignoreCase = true)) {
                // The file is deleted before the exception is thrown, so a file that fails the
                // check is not left behind.
                destFile.delete()
                throw IllegalStateException("SHA-256 mismatch for $url: expected=$expectedSha256 actual=$actual")
            }
        }
    }

    /**
     * Copies body to dest, appending when append is set, and reports each chunk to listener.
     */
    suspend fun downloadToFile(
        body: ResponseBody, dest: File, append: Boolean, baseBytes: Long, totalEstimate: Long, maxBytes: Long?, listener: Transformer<*, *>) {
                val file = dest
                val initial = baseBytes
                val total = totalEstimate
                val cap = maxBytes
                val progress = listener
                body.byteStream().use { inputStream ->
                    BufferedOutputStream(FileOutputStream(file, append), 8 * 1024).use { output ->
                        val buffer = ByteArray(64 * 1024)
                        // The count starts at baseBytes, so on a resumed download both the
                        // progress and the cap include bytes already on disk. With baseBytes 1000
                        // and cap 1500, a 600-byte read makes 1600 and the check throws.
                        var bytesCopied = initial
                        while (true) {
                            // Cancellation is checked before every read, so a cancelled download
                            // stops between chunks.
                            currentCoroutineContext().ensureActive()
                            val read = inputStream.read(buffer)
                            // read returns -1 at end of stream; a return of 0 also ends the loop.
                            if (read <= 0) {
                                break
                            }
                            output.write(buffer, 0, read)
                            bytesCopied += read
                            // The cap is checked after the chunk is written, so the file can hold
                            // up to one buffer beyond the cap when this throws.
                            check(cap == null || bytesCopied <= cap) {
                                "download exceeded $cap-byte cap for ${file}" }
                            // Progress is sent after each chunk with the running total and the
                            // caller's estimate.
                            progress.transform(ProgressInfo(bytesCopied, total))
                        }
                    }
                }
            }

}
