package unnamed

/**
 * A Yomitan dictionary the settings screen offers for download: its name, the address of its
 * archive and the language it translates into (null: it suits any target language).
 */
class RecommendedDictionary(
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val targetLanguage: String?,
)
