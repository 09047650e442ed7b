package unnamed

/** An LLM backend that translates several texts in one request (the Gemini backend). */
interface BatchTranslationBackend : TranslationInput {
    suspend fun translateBatch(texts: List<String>, source: String, target: String): List<String>

    fun supportsBatch(): Boolean

    override fun displayName(): String

    override fun getDisplayName(): String = displayName()

    fun qualityRating(): Float

    override fun getQualityScore(): Float = qualityRating()

    /** Switched on and able to translate the pair now. */
    fun isAvailableFor(source: String, target: String): Boolean

    /** Switched off on the services screen or without a key; neither depends on the pair. */
    override fun isDisabled(): Boolean = !isAvailableFor("", "")

    fun supportsPair(source: String, target: String): Boolean

    override fun supports(sourceLang: String, targetLang: String): Boolean = supportsPair(sourceLang, targetLang)

    override fun isReady(): Boolean = isConfigured()

    fun isConfigured(): Boolean

    fun serviceStatus(): ServiceStatus
}
