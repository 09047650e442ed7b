/*
 * Sends text to DeepL's free-tier translate endpoint and reports the API key's character quota as
 * a backend status. translate and translateBatch both go through requestTranslation, which loads
 * the key, posts a JSON payload on the IO dispatcher and reads back the translations in input
 * order. checkStatus runs under a mutex, queries usage through fetchUsage and stores the result in
 * cachedStatus, which displayStatus shows unless no key is configured. Cooldown and error state
 * come from the delegate, and refreshKey calls release when the stored key changes.
 */
package unnamed

import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * DeepL translation backend.
 *
 * Thai is not supported in either direction.
 */
class DeepLBackend(
    // Constructor injections
    backendId: String,
    @JvmField val apiKeyStore: TextLookupTask,
    private val featureGate: ProviderConfigSource,
    @JvmField val delegate: CooldownState
) : TranslatorBackend,
    PlaybackSource2 by delegate,
    TranslationInput {
    /**
     * Key seen by the previous refreshKey; it starts null, so the first load never triggers
     * release.
     */
    @Volatile
    private var lastKey: String? = null

    override val id: String = backendId
    override fun getDisplayName(): String = "DeepL"
    override val priority: Int = 15
    /**
     * Shared by fetchUsage and requestTranslation; close shuts down its dispatcher and connection
     * pool, so no calls should follow close.
     */
    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor(yn.e)
        .build()
    override val requiresNetwork: Boolean = true
    override val rateLimit: Float = 4.5f

    /**
     * Written only by checkStatus and read by displayStatus from any thread.
     */
    @Volatile
    private var cachedStatus: BackendStatus = BackendStatus.UNKNOWN

    /**
     * Serializes checkStatus so that overlapping checks cannot interleave their writes to
     * cachedStatus.
     */
    private val requestLock = Mutex()

    override fun isOnDevice(): Boolean = false

    /**
     * The gate is checked first; when it is false, the key is never read.
     */
    override fun isAvailable(from: String, to: String): Boolean =
        featureGate.resolve() as Boolean && isLanguagePairSupported(from, to)

    /**
     * Needs a non-blank key and rejects "th" as an exact code on either side, so ("en", "th")
     * gives false.
     */
    override fun isLanguagePairSupported(from: String, to: String): Boolean =
        !apiKeyStore.compute().isNullOrBlank() &&
        from != "th" && to != "th"

    /**
     * Returns at once without waiting; the daemon flag keeps this thread from holding the JVM
     * open.
     */
    override fun close() {
        // Shutting the client down can block, so it runs on its own daemon thread.
        val thread = Thread {
            httpClient.dispatcher.executorService.shutdown()
            httpClient.connectionPool.evictAll()
        }
        thread.isDaemon = true
        thread.name = "DeepLBackend-close"
        thread.start()
    }

    /**
     * A missing or blank key gives NotConfigured whatever the last check cached.
     */
    override val displayStatus: BackendStatus
        get() = if (apiKeyStore.compute().isNullOrBlank()) NotConfigured(TranslationBackend.DEEPL.keyRequirement)
        else cachedStatus

    /** Reloads the key and resets the delegate's state when the key has changed. */
    fun refreshKey() {
        // From key "a" to "b" calls release; "a" to "a" or null to "a" does not.
        val k = OnlineServiceStore.loadKey(apiKeyStore.input)
        val last = lastKey
        lastKey = k
        if (last != null && last != k) release()
    }

    override fun cooldownUntil(): Long? {
        // Refreshes first so that a key change clears the delegate's state before its cooldown is
        // reported.
        refreshKey()
        return delegate.cooldownUntil()
    }

    override suspend fun translate(text: String, sourceLang: String, targetLang: String): String {
        // A single text is sent as a one-element batch; an empty translations array ends in
        // AiException.
        val results = requestTranslation(listOf(text), sourceLang, targetLang)
        return results.firstOrNull()
            ?: throw AiException("No translation in DeepL response", ErrorInfo2.DEFAULT)
    }

    @Throws(BadResponseException::class)
    override suspend fun translateBatch(
        texts: List<String>,
        fromLang: String,
        toLang: String,
    ): List<String> {
        // Checked before any network call, so 51 strings fail without a request.
        if (texts.size > MAX_BATCH_SIZE) {
            throw BadResponseException("DeepL batch exceeds $MAX_BATCH_SIZE strings (got ${texts.size})")
        }
        val out = requestTranslation(texts, fromLang, toLang)
        // Callers pair outputs with inputs by index, so any count mismatch is rejected.
        if (out.size != texts.size) {
            throw BadResponseException("DeepL returned ${out.size} translations for ${texts.size} inputs")
        }
        return out
    }

    companion object {
        /** Largest number of strings sent in one batch. */
        const val MAX_BATCH_SIZE = 50

        /** The code DeepL uses for [lang]. */
        @JvmStatic
        fun toDeepLCode(backend: DeepLBackend, lang: String): String = backend.deeplTarget(lang)
    }

    override val lastError: String? get() = delegate.lastError

    /** Queries the key's character usage on the IO dispatcher. */
    suspend fun fetchUsage(key: String): UsageData = withContext(Dispatchers.IO) {
        // A 401 or 403 gives DeepLAuthException before the body matters; other failures give
        // IOException, and a missing count field makes getLong throw JSONException.
        val request = Request.Builder()
            .url("https://api-free.deepl.com/v2/usage")
            .header("Authorization", "DeepL-Auth-Key $key")
            .build()
        // The use block closes the response on every path.
        httpClient.newCall(request).execute().use { response ->
            if (response.code == 401 || response.code == 403) throw DeepLAuthException()
            val raw = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("DeepL HTTP ${response.code}")
            val json = JSONObject(raw)
            UsageData(
                usedChars = json.getLong("character_count"),
                limitChars = json.getLong("character_limit"),
                resetTime = json.optString("end_time").takeIf { it.isNotEmpty() },
            )
        }
    }

    override suspend fun checkStatus(): BackendStatus = requestLock.withLock {
        // A blank key caches UNKNOWN and returns displayStatus, which is NotConfigured when
        // compute() also finds no key.
        val key = OnlineServiceStore.loadKey(apiKeyStore.input)
            .takeIf { it.isNotBlank() } ?: run {
            cachedStatus = BackendStatus.UNKNOWN
            return@withLock displayStatus
        }
        // Reset before the request so that displayStatus shows UNKNOWN while the check is in
        // flight.
        cachedStatus = BackendStatus.UNKNOWN
        // Cancellation is rethrown rather than turned into a status; JSON errors fall to the last
        // branch as "check failed".
        val status: BackendStatus = try {
            val data = fetchUsage(key)
            // An absent or unparseable end_time gives a Quota with a null reset time.
            Quota(data.usedChars, data.limitChars, parseResetTime(data.resetTime))
        } catch (e: CancellationException) { throw e } catch (e: DeepLAuthException) {
            TextInfo(R.string.tr_service_status_invalid_key, tone = Tone.Danger)
        } catch (e: IOException) {
            TextInfo(R.string.tr_service_status_no_internet)
        } catch (_: Exception) {
            TextInfo(R.string.tr_service_status_check_failed)
        }
        cachedStatus = status
        return@withLock status
    }

    /** Maps a language code to the symbol DeepL uses for it. */
    private fun deeplTarget(langForDeepL: String): String = when (langForDeepL) {
        "en" -> "EN"
        "ja" -> "JA"
        "de" -> "DE"
        "fr" -> "FR"
        "es" -> "ES"
        "ko" -> "KO"
        "zh" -> "ZH"
        "it" -> "IT"
        "pt" -> "PT-PT"
        "ru" -> "RU"
        else -> langForDeepL.uppercase(Locale.ROOT)
    }

    /** Sends the texts to DeepL's translate endpoint on the IO dispatcher. */
    private suspend fun requestTranslation(
        texts: List<String>, sourceLang: String, targetLang: String,
    ): List<String> = withContext(Dispatchers.IO) {
        // The key is loaded on every call, so a new key is used even if refreshKey has not run.
        val key = OnlineServiceStore.loadKey(apiKeyStore.input)
        val payload = JSONObject()
            .put("text", JSONArray(texts))
            .put("target_lang", deeplTarget(targetLang))
        // Leaving out source_lang for "auto" lets DeepL detect the source; otherwise the target
        // mapping is reused, e.g. "ja" becomes "JA".
        if (sourceLang != "auto") payload.put("source_lang", deeplTarget(sourceLang))

        val request = Request.Builder()
            .url("https://api-free.deepl.com/v2/translate")
            .header("Authorization", "DeepL-Auth-Key $key")
            .post(payload.toString().toRequestBody("application/json".toMediaType()))
            .build()

        // Unlike fetchUsage, every non-2xx code here, 401 included, becomes a plain IOException.
        httpClient.newCall(request).execute().use { response ->
            val raw = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("DeepL HTTP ${response.code}")
            // Response body shape: {"translations": [{"detected_source_language": "EN", "text": "..."}]}
            val translations = JSONObject(raw).getJSONArray("translations")
            // Keeps the array order and reads only "text", ignoring the detected source language.
            List(translations.length()) { index -> translations.getJSONObject(index).getString("text") }
        }
    }

}

/** The key's character usage as DeepL reports it; resetTime is the ISO-8601 end of the period. */
class UsageData(val usedChars: Long, val limitChars: Long, val resetTime: String?) {
    companion object {
        /** The usage in the body of DeepL's /v2/usage answer, as the usage job reads it. */
        @JvmStatic
        fun fromJson(raw: String): UsageData {
            // Same parse as fetchUsage: a missing end_time makes optString return "", which
            // becomes null.
            val json = JSONObject(raw)
            return UsageData(
                usedChars = json.getLong("character_count"),
                limitChars = json.getLong("character_limit"),
                resetTime = json.optString("end_time").takeIf { it.isNotEmpty() },
            )
        }
    }
}

/** Epoch milliseconds of an ISO-8601 instant, or null when absent or unreadable. */
private fun parseResetTime(resetTime: String?): Long? =
    resetTime?.let { runCatching { java.time.OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }
