package unnamed

/** A backend whose settings row shows its own status, with a cooldown tracker behind it (LorviRix Cloud). */
interface RowStatusSource : TranslationInput {
    fun getTitle(): String

    override fun getDisplayName(): String = getTitle()

    suspend fun translateBatch(texts: List<String>, sourceLanguage: String, targetLanguage: String): List<String>

    fun supportsBatch(): Boolean

    fun qualityScore(): Float

    override fun getQualityScore(): Float = qualityScore()

    fun requiresApiKey(): Boolean

    fun scoreOverride(): Float?

    fun rowStatus(): RowStatus

    fun release()

    fun getDuration(): Long?

    fun getState(): Any?

    fun startCooldown(remainingMs: Long)

    /** Switched on and able to translate the pair now. */
    fun isAvailableFor(source: String, target: String): Boolean

    /** The pair counts only while the backend can take it (the settings summary lists it then). */
    override fun supports(sourceLang: String, targetLang: String): Boolean = isAvailableFor(sourceLang, targetLang)
}
