/*
 * Sends translation, batch translation and completion requests to Gemini, and also validates keys
 * and lists models. Every request runs on Dispatchers.IO through a task that shares one HTTP
 * client. Translate, batch and complete each pass their own RequestSpec. Batch replies are decoded
 * as JSON and must have one translation per input. Limit state lives in quota. rateLimitFailure
 * records limits parsed from 429 bodies. limitedUntil first calls refreshConfig, which clears the
 * limit once the key fingerprint or the model has changed since the previous check.
 */
package unnamed

import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient as f42
import okhttp3.OkHttpClient.Builder as e42
import unnamed.JsonHolder.json as apiJson
import unnamed.TextCleaner.cleanTranslation
import unnamed.DateParser.resetAt as nextDailyReset
import unnamed.SwitchRunnable as OwnerFunction
import unnamed.FunctionWrapper as SpecLambda
import unnamed.ValueProvider5 as SpecFactory
import java.security.MessageDigest
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Translation, batch translation and completion backend talking to Gemini.
 * Rate-limit and daily-quota state is kept in [quota].
 */
class GeminiBackend(
    override val id: String,
    val apiKey: SecretSetting,
    val enabled: Setting<Boolean>,
    val model: Setting<String?>,
    val modelList: MutableSetting,
    val usageCounter: UsageCounter,
    val quota: QuotaTracker,
) : TranslationInput,
    BatchTranslationBackend,
    CompletionBackend,
    ApiKeyValidator,
    ModelListProvider,
    RateLimitAware {

    /**
     * Connection failures are not retried, redirects are followed, and the connect, read and write
     * timeouts are each 30 seconds.
     */
    @JvmField
    val httpClient: f42 = (
        e42().apply {
            interceptors().add(RequestInterceptor.DEFAULT)
            retryOnConnectionFailure(false)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            followRedirects(true)
            eventListenerFactory(NamedEventListenerFactory("Gemini", 2))
        }
    ).build()

    val name: String = "Gemini"
    override val priority: Int = 15
    val batchSupported: Boolean = true
    @get:JvmName("qualityScoreValue")
    val qualityScore: Float = 4.5f

    /** Key fingerprint and model of the last check; a change clears the limit state. */
    @Volatile
    var lastConfigKey: String? = null

    val translateSpec = RequestSpec("translate", SpecLambda(10), SpecLambda(11), SpecFactory(18))
    val batchSpec = RequestSpec("translate batch", SpecLambda(12), SpecLambda(13), SpecFactory(19))
    val completeSpec = RequestSpec("complete", null, SpecLambda(14), SpecFactory(20))

    /**
     * Kotlin's default lazy is synchronized, so the initializer runs at most once, even when the
     * first accesses are concurrent.
     */
    val lazyState = lazy(OwnerFunction(17, this))

    /**
     * Turns a 429 response body into a failure and records the limit.
     * A daily quota violation wins over a plain retry delay.
     */
    fun rateLimitFailure(body: String): BackendFailure {
        val status = 429
        val now = System.currentTimeMillis()
        var limit: Pair<Long, String>? = null
        // A body that does not parse gives a null response, so no details are read and the generic
        // rate-limit path at the end applies.
        val response = try {
            apiJson.decodeFromString(GeminiErrorResponse.serializer(), body)
        } catch (e: SerializationException) {
            null
        }
        val details = response?.error?.details
        if (details != null) {
            // The label lets the first daily violation end both loops. For example, a detail whose
            // @type ends in "QuotaFailure" with quotaId
            // "GenerateRequestsPerDayPerProjectPerModel-FreeTier" matches "PerDay", so the limit
            // runs to the next daily reset.
            quota@ for (detail in details) {
                val type = (detail["@type"] as? JsonPrimitive)?.contentOrNull ?: continue
                if (!type.endsWith("QuotaFailure")) continue
                val violations = detail["violations"] as? JsonArray ?: continue
                for (violation in violations) {
                    val quotaId = ((violation as? JsonObject)?.get("quotaId") as? JsonPrimitive)?.contentOrNull
                        ?: continue
                    if (!DAILY_QUOTA_ID_PATTERN.containsMatchIn(quotaId)) continue
                    limit = nextDailyReset(now) to "Daily quota used"
                    break@quota
                }
            }
            // RetryInfo is read only when no daily violation was found. For example, retryDelay
            // "30s" at now = 1_000_000 gives a limit until 1_030_000.
            if (limit == null) {
                for (detail in details) {
                    val type = (detail["@type"] as? JsonPrimitive)?.contentOrNull ?: continue
                    if (!type.endsWith("RetryInfo")) continue
                    val delay = (detail["retryDelay"] as? JsonPrimitive)?.contentOrNull ?: continue
                    val duration = parseProtoDuration(delay) ?: continue
                    limit = duration.inWholeMilliseconds + now to "Rate limited"
                    break
                }
            }
        }
        val found = limit
        if (found != null) {
            // Whether the limit is daily is taken from the message text, so this string must stay
            // identical to the one set in the QuotaFailure loop.
            val daily = found.second == "Daily quota used"
            quota.limitUntil(found.first, found.second, if (daily) QuotaState.DAILY_QUOTA else QuotaState.RATE_LIMITED)
            return BackendFailure(if (daily) FailureKind.DAILY_QUOTA else FailureKind.RATE_LIMITED, status)
        }
        // With no usable QuotaFailure or RetryInfo detail, a plain rate limit is recorded without
        // an until time computed here.
        quota.recordLimit(LimitKind.RateLimit, "Rate limited", QuotaState.RATE_LIMITED)
        return BackendFailure(FailureKind.RATE_LIMITED, status)
    }

    override fun markLimitedUntil(untilMillis: Long) {
        quota.markLimitedUntil(untilMillis)
    }

    override suspend fun translate(text: String, source: String, target: String): String {
        val systemPrompt = TranslationPrompts.systemPrompt(source, target)
        val userPrompt = TranslationPrompts.userPrompt(text, source, target, true)
        // The request task is the block that withContext runs, so the HTTP call happens off the
        // caller's dispatcher.
        val response = withContext(Dispatchers.IO, GeminiRequestTask(this, translateSpec, userPrompt, systemPrompt))
        return cleanTranslation(response)
    }

    override fun close() {
        // Shut the HTTP client down off the calling thread.
        val thread = Thread(ClientShutdown(httpClient, 1))
        // As a daemon thread, the shutdown does not keep the process alive and does not block the
        // caller.
        thread.isDaemon = true
        thread.name = "GeminiBackend-close"
        thread.start()
    }

    override fun isOnDevice(): Boolean = false

    override fun limitedUntil(): Long? {
        // Refreshing first keeps a limit recorded under an old key or model from being reported.
        refreshConfig()
        return quota.limitedUntil()
    }

    override fun limitState(): QuotaState? = quota.limitState()

    override fun isAvailableFor(source: String, target: String): Boolean =
        enabled.value() && supportsPair(source, target)

    @Throws(TranslationException::class)
    override suspend fun translateBatch(texts: List<String>, source: String, target: String): List<String> {
        val systemPrompt = BatchPrompts.systemPrompt(source, target)
        val userPrompt = BatchPrompts.userPrompt(source, target, texts)
        val body = withContext(Dispatchers.IO, GeminiRequestTask(this, batchSpec, userPrompt, systemPrompt))
        val parsed = try {
            apiJson.decodeFromString(GeminiBatchResponse.serializer(), body)
        } catch (e: SerializationException) {
            throw TranslationException("Gemini batch: response JSON parse failed", e)
        }
        val translations = parsed.translations
            ?: throw TranslationException("Gemini batch: missing translations[]")
        // Results are matched to inputs by position. Three texts with two translations therefore
        // throw instead of returning misaligned text.
        if (translations.size != texts.size) {
            throw TranslationException(
                "Gemini batch: returned ${translations.size} translations for ${texts.size} inputs"
            )
        }
        return translations.map { cleanTranslation(it) }
    }

    override fun serviceStatus(): ServiceStatus {
        val key = apiKey.value()
        if (key != null && !key.isBlank()) {
            if (usageCounter.todayCount() == 0L) {
                return StatusMessage(R.string.tr_service_status_no_usage_today)
            }
            // The count is formatted for the default locale; for example, 1234 becomes "1,234"
            // under US English.
            val formatted = NumberFormat.getNumberInstance(Locale.getDefault()).format(usageCounter.todayCount())
            return StatusMessage(R.string.tr_service_status_usage_today_fmt, listOf(formatted))
        }
        // A missing or blank key always asks for setup, whether or not the backend is enabled.
        return SetupRequired(TranslationBackend.GEMINI.keyRequirement)
    }

    /**
     * The backend counts as configured only when it is enabled and the key is non-blank.
     */
    override fun isConfigured(): Boolean {
        if (enabled.value()) {
            val key = apiKey.value()
            if (key != null && !key.isBlank()) {
                return true
            }
        }
        return false
    }

    override fun supportsBatch(): Boolean = batchSupported

    override fun clearLimit() {
        quota.clearLimit()
    }

    override fun limitMessage(): String? = quota.limitMessage()

    override suspend fun complete(systemPrompt: String, userPrompt: String): String =
        withContext(Dispatchers.IO, GeminiRequestTask(this, completeSpec, userPrompt, systemPrompt))

    override fun isLimited(): Boolean = quota.isLimited()

    override fun qualityRating(): Float = qualityScore

    override suspend fun validateKey(key: String, model: String): Any? =
        withContext(Dispatchers.IO, KeyedBackendTask(key, this, 8))

    override fun displayName(): String = name

    /**
     * Language pairs are not checked; any pair is supported once a non-blank key is set.
     */
    override fun supportsPair(source: String, target: String): Boolean {
        val key = apiKey.value()
        return !(key == null || key.isBlank())
    }

    override suspend fun fetchModels(): Any? =
        withContext(Dispatchers.IO, BackendIoTask(this, 6))

    fun refreshConfig() {
        // The fingerprint and model are joined with "|". The first call only stores the result,
        // and later calls clear the limit only on a change; for example, switching the model from
        // "m1" to "m2" under the same key clears it.
        val configKey = fingerprint(apiKey.raw) + "|" + model.value()
        val previous = lastConfigKey
        lastConfigKey = configKey
        if (previous != null && previous != configKey) {
            quota.clearLimit()
        }
    }

    companion object {
        /**
         * For example, "gemini-2.0-flash-exp" matches through "-exp", while "^aqa$" matches only a
         * name that is exactly "aqa".
         */
        @JvmField
        val EXCLUDED_MODEL_PATTERN =
            Regex("(-exp|-preview|-tuning|-thinking|-image-generation|-embedding|^embedding-|^aqa$|-aqa$)")

        /**
         * Finds a dotted number such as "2.0" in "gemini-2.0-flash".
         */
        @JvmField
        val VERSION_PATTERN = Regex("\\d+\\.\\d+")

        /** A QuotaFailure violation whose quota id counts per day, e.g. "GenerateRequestsPerDayPerProjectPerModel-FreeTier". */
        @JvmField
        val DAILY_QUOTA_ID_PATTERN = Regex("PerDay")

        /** A protobuf JSON duration such as "30s" or "1.5s"; null when it does not parse. */
        @JvmStatic
        fun parseProtoDuration(value: String): Duration? {
            // "1.5s" parses to 1.5 seconds. "30" without the trailing "s" returns null, and so
            // does "abcs", because its number part does not parse.
            if (!value.endsWith("s")) return null
            val seconds = value.dropLast(1).toDoubleOrNull() ?: return null
            return seconds.toDuration(DurationUnit.SECONDS)
        }

        /** The SHA-256 of the key in hex, so the stored config key never holds the key itself. */
        @JvmStatic
        fun fingerprint(key: String?): String {
            if (key == null) return ""
            val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
            // Each byte becomes two lowercase hex digits, so the 32-byte digest always gives 64
            // characters.
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
