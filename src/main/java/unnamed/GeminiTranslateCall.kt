/*
 * Builds a JSON generateContent request, posts it with the configured key, and turns the HTTP
 * outcome into either the reply text or a typed exception. GeminiCallSpec supplies the log label,
 * whether the call can be cancelled, the generation settings and the errors for bad requests and
 * empty results. GeminiBackend supplies the key, model name, clients, per-model options, quota
 * parsing, usage tracking and error reporting. prepare() runs first, before the key is read.
 */
package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import unnamed.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One Gemini generateContent call: sends [text] as the user content with [model] as the
 * system instruction and returns the text of the first part of the first candidate.
 */
class GeminiTranslateCall(
    private val backend: GeminiBackend,
    private val state: GeminiCallSpec,
    private val text: String,
    private val model: String,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        backend.prepare()
        // A missing or blank key fails with an AUTH error before any request is built.
        val apiKey = readString(backend.apiKeyProvider.key).takeUnless { it.isBlank() }
            ?: throw AiException("Gemini API key not configured",
                ApiKeyException(ErrorCode.AUTH, null))
        // This name, not the model parameter, chooses the URL and the options; model is sent as
        // the system instruction text.
        val modelName = backend.speedFactor()
        // The logged total time covers building the payload, the network call and parsing.
        val t0 = System.nanoTime()
        val label = state.label
        val cancellable = state.cancellable
        Log.i("Gemini", "$label begin model=$modelName inLen=${text.length}")
        val payload = buildJsonObject {
            putJsonObject("systemInstruction") {
                putJsonArray("parts") {
                    addJsonObject { put("text", model) }
                }
            }
            putJsonArray("contents") {
                addJsonObject {
                    put("role", "user")
                    putJsonArray("parts") {
                        addJsonObject { put("text", text) }
                    }
                }
            }
            putJsonObject("generationConfig") {
                state.configureGeneration(this)
                // The model options are put after the spec's settings, so on a shared key the
                // model option replaces the spec's value.
                for ((key, value) in backend.modelOptions(modelName)) {
                    put(key, value)
                }
            }
        }.toString()
        val request = Request.Builder()
            .url("https://generativelanguage.googleapis.com/v1beta/models/$modelName:generateContent")
            .header("x-goog-api-key", apiKey)
            .header("Content-Type", "application/json")
            .post(payload.toRequestBody("application/json".toMediaType()))
            .build()
        try {
            // Cancellable calls use a separate client and suspend; the others block the calling
            // thread in execute().
            val client = if (cancellable) backend.cancellableClient else backend.httpClient
            val call = client.newCall(request)
            val response = if (!cancellable) {
                call.execute()
            } else {
                // Cancelling the coroutine cancels the call.
                suspendCancellableCoroutine { cont ->
                    cont.invokeOnCancellation { call.cancel() }
                    // CallRunner.execute runs inside the suspend block, and any exception it
                    // throws is delivered as the coroutine's failure.
                    cont.resumeWith(runCatching { CallRunner.execute(call) })
                }
            }
            // use closes the response whether the result is returned or an exception is thrown.
            return response.use { resp ->
                val body = resp.body.string()
                val code = resp.code
                // A 400 whose body names an invalid key becomes GeminiException(0); any other 400
                // becomes the spec's bad-request error.
                if (code == 400) {
                    if (!body.contains("API_KEY_INVALID") && !body.contains("API key not valid")) {
                        throw state.badRequestError(body)
                    }
                    throw GeminiException(0)
                }
                if (code == 429) {
                    Log.w("Gemini", "429 body=" + body.take(500))
                    throw GeminiException(backend.quotaInfo(body), 1)
                }
                if (!resp.isSuccessful) {
                    // Only 5xx statuses are reported; other non-success codes besides 400 and 429
                    // just throw with a code-mapped error.
                    if (code >= 500) {
                        backend.errorReporter.report(ErrorCategory.RateLimit, "Server error", ErrorReason.SERVER_ERROR)
                    }
                    throw AiException("Gemini error ${resp.code}", errorForStatus(resp.code))
                }
                if (body.isEmpty()) {
                    throw AiException("Empty response from Gemini", ApiKeyException.DEFAULT)
                }
                val parsed = JsonConfig.json.decodeFromString(GeminiResponse.serializer(), body)
                // A missing candidate, content, part or text at any level all fall to the spec's
                // empty-result error.
                val result = parsed.candidates.firstOrNull()?.content?.parts?.firstOrNull()?.text
                    ?: throw state.emptyResultError()
                // Usage is recorded only after a successful parse, and only when the reply
                // includes usage metadata.
                parsed.usageMetadata?.let { usage ->
                    backend.usageTracker.record(usage.promptTokenCount, usage.candidatesTokenCount)
                }
                val totalMs = (System.nanoTime() - t0) / 1_000_000
                Log.i("Gemini", "$label ok totalMs=$totalMs outLen=${result.length}")
                result
            }
        } catch (e: IOException) {
            // Cancellable calls and UnreportedIOException skip the connection report; every
            // IOException is still rethrown.
            if (e !is UnreportedIOException && !cancellable) {
                backend.errorReporter.reportFailure("Connection failed")
            }
            throw e
        }
    }
}
