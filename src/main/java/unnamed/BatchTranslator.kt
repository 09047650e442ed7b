package unnamed

/** An OpenAI-compatible backend: batch translation, streaming, per-request pacing and cooldowns. */
interface BatchTranslator : TranslationInput {
    fun title(): String

    override fun getDisplayName(): String = title()

    fun isOffline(): Boolean

    override fun isOnDevice(): Boolean = isOffline()

    /** Whether credentials for the current auth mode are present. */
    fun isConfigured(srcLang: String, tgtLang: String): Boolean

    fun isAvailable(srcLang: String, tgtLang: String): Boolean

    /** Switched off on the services screen or without credentials; neither depends on the pair. */
    override fun isDisabled(): Boolean = !isAvailable("", "")

    override fun supports(sourceLang: String, targetLang: String): Boolean = isConfigured(sourceLang, targetLang)

    fun requestsPerSecond(): Float

    override fun getQualityScore(): Float = requestsPerSecond()

    fun onRequestFinished(value: Long)

    fun cooldownUntil(): Long?

    fun cooldownReason(): CooldownCause?

    fun clearCooldown()

    suspend fun translateBatch(texts: List<String>, sourceLang: String?, tgtLang: String?): List<String>

    fun status(): BackendStatus

    override fun getStatus(): BackendStatus? = status()

    fun supportsStreaming(): Boolean
}
