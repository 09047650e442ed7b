package unnamed

/** An engine that translates on the device once its model is present (ML Kit). */
interface OfflineTranslator : TranslationInput {
    fun getSpeedFactor(): Float

    override fun getSpeedScore(): Float? = getSpeedFactor()

    fun requiresNetwork(): Boolean

    fun getModelSizeMb(): Float?

    fun supportsOffline(): Boolean

    override fun isOnDevice(): Boolean = supportsOffline()

    fun supportsLanguagePair(sourceLang: String, targetLang: String): Boolean

    override fun supports(sourceLang: String, targetLang: String): Boolean = supportsLanguagePair(sourceLang, targetLang)
}
