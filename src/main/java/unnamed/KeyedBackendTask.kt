package unnamed

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * The key check of [backend] (case 8 of the backend jobs): [key] (null: the stored key) against
 * the model list. Network failures give the default result, so the key is not marked invalid.
 */
class KeyedBackendTask(
    private val key: String?,
    private val backend: GeminiBackend,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val apiKey = (key ?: backend.apiKey.raw)?.takeUnless { it.isBlank() }
            ?: return InvalidResult("API key blank")
        val request = Request.Builder()
            .url("https://generativelanguage.googleapis.com/v1beta/models")
            .addHeader("x-goog-api-key", apiKey)
            .build()
        return try {
            backend.httpClient.newCall(request).execute().use { response ->
                val code = response.code
                when {
                    code in 200..299 -> ValidResult.INSTANCE
                    code == 400 -> {
                        val body = response.body.string()
                        if (body.contains("API_KEY_INVALID") || body.contains("API key not valid")) {
                            InvalidResult("HTTP 400 (invalid key)")
                        } else {
                            ValidationDefaults.INSTANCE
                        }
                    }
                    code == 401 || code == 403 -> InvalidResult("HTTP $code")
                    else -> ValidationDefaults.INSTANCE
                }
            }
        } catch (e: IOException) {
            ValidationDefaults.INSTANCE
        }
    }
}
