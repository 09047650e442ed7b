package unnamed

import android.util.Log
import com.lorvirix.R
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request as HttpRequest
import okhttp3.Response as HttpResponse
import unnamed.ErrorCode as ErrorKind
import unnamed.ErrorInfo2 as BackendError
import unnamed.RateLimitHints as RateLimitHeaders
import unnamed.OpenAiErrorEnvelope as OpenAiErrorResponse
import unnamed.RequestConfig as ProgressOverlay
import unnamed.ActionDispatcher4 as RequestHook
import unnamed.LazyValueSupplier as ParseHook
import unnamed.BackgroundTask2 as LazyInit
import kotlinx.serialization.json.JsonElement

/**
 * OpenAI translation backend. Holds its credential settings and its HTTP client directly.
 */
class OpenAiBackend(
    private val backendId: String,
    private val displayName: String,
    private val settings: TextLookupTask,
    private val apiKeyProvider: Supplier<Boolean>,
    private val orgKeyProvider: Supplier<*>,
    @JvmField val baseUrlProvider: Supplier<*>,
    @JvmField val modelProvider: Supplier<*>,
    private val responseCache: ProviderRequestMapper,
    private val usageCounter: ProviderRequestMapper,
    private val timeoutProvider: Supplier<*>,
    private val keyModeProvider: Supplier<ServiceAccountRequirement>,
    private val keylessFlag: Supplier<Boolean>,
    private val tokenProvider: ProviderRequestMapper,
    @JvmField val quotaProvider: Supplier<*>,
    private val activityRef: UsageCounter,
    @JvmField val rateListener: Supplier<*>,
    private val retryPolicy: CooldownState?,
) : BatchTranslator, CompletionBackend, ConnectionTester, ModelCatalogSource, CooldownAware {

    /**
     * Client-level retries are off, and connect, read and write are each capped at 30 s.
     */
    @JvmField val httpClient: OkHttpClient = (
        OkHttpClient.Builder().apply {
            retryOnConnectionFailure(false)
            interceptors().add(RequestInterceptor.DEFAULT)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
            followRedirects(true)
            eventListenerFactory(NamedEventListenerFactory("OpenAI", 2))
        }.build()
    )

    /**
     * Volatile so a fingerprint recorded on one thread is seen by calls on other threads.
     */
    @Volatile private var lastFingerprint: String? = null
    private val supportsStreamingFlag: Boolean = true
    private val ratePerSecond: Float = 4.5f

    /**
     * Records the current key/config fingerprint and clears the cooldown when it changed.
     */
    fun refreshFingerprint() {
        val settings = OnlineServiceStore.loadKey(settings.input)
        val orgKey = orgKeyProvider.get()
        val baseUrl = baseUrlProvider.get()
        // Any change to the key, the org key or the base URL gives a different fingerprint.
        val fp = "$settings|$orgKey|$baseUrl"
        val previous = lastFingerprint
        lastFingerprint = fp
        // The first call only records the fingerprint. Later calls clear the cooldown only when
        // the fingerprint changed, so a cooldown earned under old credentials doesn't block new
        // ones.
        if (previous != null && previous != fp) {
            retryPolicy?.release()
        }
    }

    override fun isOffline(): Boolean = false

    private val translateOp = ProgressOverlay(
        log_tag = "translate",
        request_flow = RequestHook(19),
        parsed_flow = ParseHook(20),
    )
    private val batchOp = ProgressOverlay(
        log_tag = "translate batch",
        messages = RequestHook(20),
        request_flow = RequestHook(21),
        parsed_flow = ParseHook(21),
    )
    private val completeOp = ProgressOverlay(
        log_tag = "complete",
        request_flow = RequestHook(22),
        parsed_flow = ParseHook(22),
    )
    val lazyDispatcher: Lazy<OkHttpClient> = lazy { LazyInit(6, this).invoke() as OkHttpClient }

    override val priority: Int = 15

    override val id: String get() = backendId
    override fun title(): String = displayName

    /** Whether credentials for the current auth mode are present. */
    override fun isConfigured(srcLang: String, tgtLang: String): Boolean = currentAuth() != null

    /** Whether the backend is switched on and its credentials are present. */
    override fun isAvailable(srcLang: String, tgtLang: String): Boolean {
        return apiKeyProvider.get() && isConfigured(srcLang, tgtLang)
    }

    /**
     * Unlike isAvailable, this also requires keylessFlag.
     */
    override fun isReady(): Boolean = (keylessFlag.get() && apiKeyProvider.get() && currentAuth() != null)

    override fun requestsPerSecond(): Float = ratePerSecond

    override fun onRequestFinished(value: Long) {
        retryPolicy?.seekTo(value)
    }

    override fun cooldownUntil(): Long? {
        // Refreshing first means a changed key or endpoint drops a stale cooldown before it is
        // reported.
        refreshFingerprint()
        return retryPolicy?.duration
    }

    override fun cooldownMessage(): String? = retryPolicy?.title
    override fun cooldownReason(): CooldownCause? = retryPolicy?.state
    override fun clearCooldown() { retryPolicy?.release() }
    override fun isCoolingDown(): Boolean = retryPolicy?.isActive() ?: false

    override suspend fun probe(first: String, second: String): Any? {
        return withContext(Dispatchers.IO) {
            ProbeTask(first, this@OpenAiBackend, second).run()
        }
    }

    override suspend fun complete(systemPrompt: String, userText: String): String {
        return withContext(Dispatchers.IO) {
            OpenAiCall(this@OpenAiBackend, completeOp, userText, systemPrompt).run()
        }
    }

    override suspend fun translate(text: String, sourceLang: String, tgtLang: String): String {
        val systemText = PromptTemplates.buildSystemPrompt(sourceLang, tgtLang)
        val userText = PromptTemplates.buildTranslationPrompt(text, sourceLang, tgtLang, true)
        val raw = withContext(Dispatchers.IO) {
            OpenAiCall(this@OpenAiBackend, translateOp, userText, systemText).run()
        }
        // The raw reply is cleaned the same way as each batch entry.
        return TextCleaner.cleanTranslation(raw)
    }

    /**
     * Translates a batch of texts in one call. Throws when the response can't be parsed
     * or its translation count differs from the input count.
     */
    @Throws(BadResponseException::class)
    override suspend fun translateBatch(
        texts: List<String>,
        sourceLang: String?,
        tgtLang: String?,
    ): List<String> {
        val systemPrompt = TranslationPrompts.buildSystemPrompt(sourceLang, tgtLang)
        val userText = TranslationPrompts.buildBatchPrompt(sourceLang, tgtLang, texts)

        val content = withContext(Dispatchers.IO) {
            OpenAiCall(this@OpenAiBackend, batchOp, userText, systemPrompt).run()
        }

        val parsed = try {
            val trimmed = content.trim()
            // Strip a surrounding code fence if present
            val unfenced = TextCleaner.codeFence.find(trimmed)
                ?.groupValues?.get(1)?.trim() ?: trimmed
            JsonHolder.json.decodeFromString(BatchTranslationsWrapper.Companion.serializer(), unfenced)
        } catch (e: InvalidConfigException) {
            throw BadResponseException("OpenAI batch: response JSON parse failed", e)
        }
        val translations = parsed.translations
            ?: throw BadResponseException("OpenAI batch: missing translations[]")
        // A count mismatch is rejected because translations could not be matched to their inputs
        // by position.
        if (translations.size != texts.size) {
            throw BadResponseException(
                "OpenAI batch: returned ${translations.size} translations for ${texts.size} inputs",
            )
        }
        return translations.map { TextCleaner.cleanTranslation(it) }
    }

    override fun status(): BackendStatus {
        // Keyless or unconfigured auth both show the account mode rather than usage.
        return if (currentAuth() !is AuthCredentials.Key) {
            val mode = keyModeProvider.get()
            BackendStatus.Account(mode)
        } else if (activityRef.todayCount() == 0L) {
            BackendStatus.TextInfo(R.string.tr_service_status_no_usage_today)
        } else {
            // Formatted in the default locale, e.g. 12345 becomes "12,345" under en-US.
            val n = NumberFormat.getNumberInstance(Locale.getDefault())
                .format(activityRef.todayCount())
            BackendStatus.TextInfo(
                R.string.tr_service_status_usage_today_fmt,
                listOf(n),
            )
        }
    }

    /** The token usage of this service, which the chat call records. */
    val usageTracker: UsageCounter get() = activityRef

    /** The cooldown this backend keeps, as the chat call reads it. */
    val cooldown: CooldownState? get() = retryPolicy

    /** [currentAuth], as the chat call reads it. */
    fun resolveAuth(): AuthCredentials? = currentAuth()

    /** The stored key's name, as the key probe reads it. */
    val keyName: String get() = settings.input

    /** Maps the base URL to the URL the key probe requests, as the key probe reads it. */
    val probeUrl: ProviderRequestMapper get() = responseCache

    /** Whether the probe's 400 means a refused key (any provider but a custom one), as the key probe reads it. */
    val rejectsKeyWith400: Boolean get() = timeoutProvider.get() as Boolean

    /** The chat endpoint's base URL, as the chat call reads it. */
    fun orgKeyProvider(): String = baseUrlProvider.get() as String

    /** The model, as the chat call reads it. */
    fun apiKeyProvider(): String = orgKeyProvider.get() as String

    /** The provider's extra request fields for [model], as the chat call reads them. */
    @Suppress("UNCHECKED_CAST")
    fun retryPolicy(model: String): Map<String, JsonElement> = tokenProvider.transform(model) as Map<String, JsonElement>

    /**
     * Resolves the auth to use: keyless when no account is required, otherwise the stored key,
     * or null when that key is blank.
     */
    fun currentAuth(): AuthCredentials? {
        val mode = keyModeProvider.get()
        // Only this branch reads the stored key. In mode NONE a stored key is ignored.
        if (mode != ServiceAccountRequirement.NONE) {
            val rawKey = settings.raw?.takeIf { !it.isBlank() }
            // A blank key counts as absent, so isConfigured returns false.
            return if (rawKey != null) AuthCredentials.Key(rawKey) else null
        }
        // Keyless auth is non-null, so it counts as configured.
        return AuthCredentials.NONE
    }

    /**
     * Shuts down the HTTP client on a daemon thread so the caller doesn't block.
     */
    override fun close() {
        // A daemon thread doesn't keep the process alive if shutdown hangs.
        Thread { httpClient.dispatcher.executorService.shutdown(); httpClient.connectionPool.evictAll() }.apply {
            isDaemon = true
            name = "OpenAiBackend-close"
        }.start()
    }

    override suspend fun listModels(): Any? {
        return withContext(Dispatchers.IO) {
            BackendTask(this@OpenAiBackend, 7).run()
        }
    }

    override fun supportsStreaming(): Boolean = supportsStreamingFlag

    companion object {
        /**
         * The pattern is unanchored, so it matches anywhere in an id, e.g. "gpt-4o-audio-preview".
         */
        @JvmField
        val NON_CHAT_MODEL_PATTERN = Regex(
            "(audio|tts|transcribe|whisper|realtime|embedding|dall-e|moderation|image|babbage|davinci|ada|curie|search-preview|computer-use)",
            RegexOption.IGNORE_CASE,
        )

        /**
         * Matches only at the end: a dash followed by 4, 2 and 2 digit groups.
         */
        @JvmField
        val DATED_SNAPSHOT_PATTERN = Regex("-\\d{4}-\\d{2}-\\d{2}$")

        @JvmField
        val CREDIT_EXHAUSTED_PHRASES = listOf(
            "credit balance is too low",
            "reached your specified API usage limits",
            "reached your specified workspace API usage limits",
        )

        /** Turns a 401/403 on a keyless request into a rate-limit error. */
        @JvmStatic
        @Throws(ApiKeyException::class)
        fun checkKeylessRefusal(backend: OpenAiBackend, auth: AuthCredentials, response: HttpResponse) {
            // Keyed requests return here without action, so their 401/403 goes through normal
            // error handling.
            if (auth is AuthCredentials.NONE) {
                val code = response.code
                if (code != 401 && code != 403) {
                    return
                }
                val retryAfter = response.header("Retry-After")
                Log.w("OpenAI", "keyless refusal code=$code retryAfter=$retryAfter")
                // Retry-After is passed as the raw header string and may be null.
                backend.retryPolicy?.applyRetryAfter(retryAfter)
                throw ApiKeyException(BackendError(ErrorKind.RATE_LIMITED, code), 3)
            }
        }

        /** Runs [request]; the body is kept only for 4xx responses. */
        @JvmStatic
        fun executeProbe(backend: OpenAiBackend, request: HttpRequest): ProbeResult {
            // use closes the response. Non-4xx bodies are never read and come back as "".
            backend.httpClient.newCall(request).execute().use { resp ->
                return ProbeResult(
                    resp.code,
                    if (resp.code in 400..499) {
                        resp.body.string()
                    } else {
                        ""
                    },
                )
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun authHeaders(backend: OpenAiBackend, auth: AuthCredentials): Map<String, String> {
            return when (auth) {
                is AuthCredentials.Key -> backend.usageCounter.transform(auth.key) as Map<String, String>
                // Keyless requests send no auth headers.
                else -> emptyMap()
            }
        }

        /** Whether an error body says the account is out of credit. */
        @JvmStatic
        fun isCreditExhausted(backend: OpenAiBackend, body: String): Boolean {
            // A body that isn't an OpenAI error JSON gives null, so the result is false.
            val message = try {
                JsonHolder.json.decodeFromString(OpenAiErrorResponse.Companion.serializer(), body).error?.message
            } catch (e: InvalidConfigException) {
                null
            }
            // Case-insensitive substring match against any listed phrase.
            return message != null && CREDIT_EXHAUSTED_PHRASES.any { message.contains(it, ignoreCase = true) }
        }

        /**
         * Requests [url] with the headers for [key]. Without a key, network failures give
         * code -1 instead of throwing.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun probeEndpoint(backend: OpenAiBackend, url: String, key: String?): ProbeResult {
            val builder = HttpRequest.Builder()
            builder.url(url)
            if (key != null) {
                for ((name, value) in backend.usageCounter.transform(key) as Map<String, String>) {
                    builder.addHeader(name, value)
                }
            }
            val request = builder.build()
            // With a key, network failures propagate to the caller. Without one, they become code
            // -1.
            if (key != null) {
                return executeProbe(backend, request)
            }
            return try {
                executeProbe(backend, request)
            } catch (e: IOException) {
                ProbeResult(-1, "")
            }
        }

        /**
         * Maps a 429 to a billing or rate-limit error and starts the matching cooldown,
         * using the longest wait the response headers announce.
         */
        /** [checkKeylessRefusal], as the chat call reads it. */
        @JvmStatic
        fun throwOnKeylessRefusal(backend: OpenAiBackend, auth: AuthCredentials, response: HttpResponse) =
            checkKeylessRefusal(backend, auth, response)

        /** [rateLimitError], as the chat call reads it. */
        @JvmStatic
        fun classifyRateLimit(backend: OpenAiBackend, body: String, headers: RateLimitHeaders): BackendError =
            rateLimitError(backend, body, headers)

        @JvmStatic
        fun rateLimitError(backend: OpenAiBackend, body: String, headers: RateLimitHeaders): BackendError {
            val cooldown = backend.retryPolicy
            val code = try {
                JsonHolder.json.decodeFromString(OpenAiErrorResponse.Companion.serializer(), body).error?.code
            } catch (e: InvalidConfigException) {
                null
            }
            // Quota exhaustion gets a fixed 5-minute cooldown (300000 ms) and a BILLING error
            // instead of RATE_LIMITED.
            if (code == "insufficient_quota") {
                cooldown?.setCooldownUntil(System.currentTimeMillis() + 300000L, "Billing exhausted", CooldownReason.BILLING)
                return BackendError(ErrorKind.BILLING, 429)
            }
            val error = BackendError(ErrorKind.RATE_LIMITED, 429)
            if (cooldown != null) {
                // Retry-After is read as whole seconds, e.g. "20" gives 20000 ms. A non-numeric
                // value gives null.
                val retryAfterMs = headers.retryAfter?.trim()?.toLongOrNull()?.let { it * 1000L }
                val requestsResetMs = parseRateLimitDuration(headers.resetRequests)?.inWholeMilliseconds
                val tokensResetMs = parseRateLimitDuration(headers.resetTokens)?.inWholeMilliseconds
                val resetMs = headers.resetBySize?.trim()?.toLongOrNull()?.let { it * 1000L }
                // Missing and non-positive values are dropped and the longest remains, e.g. 2000
                // and 6500 give 6500 ms.
                val waitMs = listOfNotNull(retryAfterMs, requestsResetMs, tokensResetMs, resetMs)
                    .filter { it > 0L }
                    .maxOrNull()
                if (waitMs != null) {
                    cooldown.setCooldownUntil(System.currentTimeMillis() + waitMs, "Rate limited", CooldownReason.RATE_LIMITED)
                } else {
                    // When no header gives a usable wait, the policy's own backoff applies.
                    cooldown.escalate(BackoffPolicy.RateLimit, "Rate limited", CooldownReason.RATE_LIMITED)
                }
            }
            return error
        }
    }
}
