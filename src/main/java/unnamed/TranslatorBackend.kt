package unnamed

/** An online backend with a cached service status and a cooldown after errors (the DeepL backend). */
interface TranslatorBackend : TranslationInput {
    val requiresNetwork: Boolean

    val rateLimit: Float

    override fun getQualityScore(): Float = rateLimit

    /** Switched on and able to translate the pair now. */
    fun isAvailable(from: String, to: String): Boolean

    /** Switched off on the services screen or without a key; neither depends on the pair. */
    override fun isDisabled(): Boolean = !isAvailable("", "")

    fun isLanguagePairSupported(from: String, to: String): Boolean

    override fun supports(sourceLang: String, targetLang: String): Boolean = isLanguagePairSupported(sourceLang, targetLang)

    val displayStatus: BackendStatus

    override fun getStatus(): BackendStatus? = displayStatus

    fun cooldownUntil(): Long?

    val lastError: String?

    suspend fun translateBatch(texts: List<String>, fromLang: String, toLang: String): List<String>

    /** Asks the service for the key's state and caches it as the display status. */
    suspend fun checkStatus(): BackendStatus
}
