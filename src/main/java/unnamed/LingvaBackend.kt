package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The keyless Google endpoint (shown as "Lingva"): one GET per text to translate.googleapis.com,
 * no key and no model. The request itself is TranslationCoroutine, label 3.
 */
class LingvaBackend(
    override val id: String,
    private val enabled: ProviderConfigSource,
    @JvmField val cooldown: CooldownState?,
) : TranslationInput {
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .build()

    override val priority: Int = 15

    override fun getDisplayName(): String = "Lingva"

    override fun isReady(): Boolean = enabled.resolve() == true

    /** The switch of its row on the services screen. */
    override fun isDisabled(): Boolean = !isReady()

    override fun isOnDevice(): Boolean = false

    override suspend fun translate(text: String, sourceLang: String, targetLang: String): String? =
        withContext(Dispatchers.IO, TranslationCoroutine(this, sourceLang, targetLang, text, null, 3) as suspend CoroutineScope.() -> String?)

    /**
     * Runs the GET and returns the body. A 429 pauses the backend for ten seconds and a 5xx steps
     * the cooldown ladder up; every status outside 200 to 299 throws.
     */
    @Throws(IOException::class)
    fun httpGet(url: String): String {
        val request = Request.Builder().url(url).get().build()
        httpClient.newCall(request).execute().use { response ->
            val status = response.code
            if (status == 429) {
                cooldown?.setCooldownUntil(System.currentTimeMillis() + 10000L, "Rate limited", CooldownCause.RATE_LIMITED)
                throw LingvaException("Lingva rate limited", status)
            }
            if (!response.isSuccessful) {
                if (status >= 500) {
                    cooldown?.escalate(CooldownTrigger.RateLimit, "Server error", CooldownCause.SERVER_ERROR)
                }
                throw LingvaException("Lingva error $status", status)
            }
            return response.body?.string() ?: throw IOException("Empty response")
        }
    }

    override fun close() {
        // Shutting the client down can block, so it runs on its own daemon thread.
        val thread = Thread {
            httpClient.dispatcher.executorService.shutdown()
            httpClient.connectionPool.evictAll()
        }
        thread.isDaemon = true
        thread.name = "LingvaBackend-close"
        thread.start()
    }

    companion object {
        /**
         * The strings of a translate_a response, one per requested text. The endpoint answers
         * ["t1", "t2"], or [["t1", "sl"], ...] when it also names the detected language; nested
         * arrays are followed [depth] levels down and give their first string.
         */
        @JvmStatic @Throws(org.json.JSONException::class)
        fun extractStrings(depth: Int, body: String): List<String> {
            val array = JSONArray(body)
            val out = ArrayList<String>(array.length())
            for (i in 0 until array.length()) {
                var item: Any? = array.get(i)
                var level = depth
                while (item is JSONArray && level > 0) {
                    item = if (item.length() > 0) item.get(0) else null
                    level--
                }
                if (item is String) out.add(item)
            }
            return out
        }
    }
}
