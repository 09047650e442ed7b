package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One Gemini generateContent call of [backend] for [spec]: sends [userPrompt] with [systemPrompt]
 * as the system instruction and returns the text of the first part of the first candidate.
 */
class GeminiRequestTask(
    private val backend: GeminiBackend,
    private val spec: RequestSpec,
    private val userPrompt: String,
    private val systemPrompt: String,
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        backend.refreshConfig()
        val apiKey = backend.apiKey.raw?.takeUnless { it.isBlank() }
            ?: throw AiException("Gemini API key not configured", ErrorInfo2(ErrorCode.AUTH))
        val modelName = backend.model.value() ?: "gemini-flash-lite-latest"
        val t0 = System.nanoTime()
        Log.i("Gemini", "${spec.label} begin model=$modelName inLen=${userPrompt.length}")
        val generation = CacheMap()
        spec.configureGeneration(generation)
        val payload = buildJsonObject {
            putJsonObject("systemInstruction") {
                putJsonArray("parts") { addJsonObject { put("text", systemPrompt) } }
            }
            putJsonArray("contents") {
                addJsonObject {
                    put("role", "user")
                    putJsonArray("parts") { addJsonObject { put("text", userPrompt) } }
                }
            }
            put("generationConfig", generation.snapshot())
        }.toString()
        val request = Request.Builder()
            .url("https://generativelanguage.googleapis.com/v1beta/models/$modelName:generateContent")
            .header("x-goog-api-key", apiKey)
            .post(payload.toRequestBody("application/json".toMediaType()))
            .build()
        return backend.httpClient.newCall(request).execute().use { resp ->
            val body = resp.body.string()
            val code = resp.code
            if (code == 400) {
                if (body.contains("API_KEY_INVALID") || body.contains("API key not valid")) {
                    throw AiException("Gemini API key invalid", ErrorInfo2(ErrorCode.AUTH, code))
                }
                throw spec.badRequestError(body)
            }
            if (code == 429) {
                Log.w("Gemini", "429 body=" + body.take(500))
                throw AiException("Gemini rate limited", backend.rateLimitFailure(body))
            }
            if (!resp.isSuccessful) {
                throw AiException("Gemini error $code", NetworkErrorMapper.fromHttpCode(code))
            }
            if (body.isEmpty()) {
                throw AiException("Empty response from Gemini", ErrorInfo2.DEFAULT)
            }
            val parsed = JsonHolder.json.parseToJsonElement(body) as? JsonObject
            val candidate = (parsed?.get("candidates") as? JsonArray)?.firstOrNull() as? JsonObject
            val parts = (candidate?.get("content") as? JsonObject)?.get("parts") as? JsonArray
            val result = ((parts?.firstOrNull() as? JsonObject)?.get("text") as? JsonPrimitive)?.contentOrNull
                ?: throw spec.emptyResultError()
            Log.i("Gemini", "${spec.label} ok totalMs=${(System.nanoTime() - t0) / 1_000_000} outLen=${result.length}")
            result
        }
    }
}
