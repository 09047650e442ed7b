package unnamed

/** A translation of one tapped text: the text, a note on it and the backend that made it. */
class QuickTranslation(
    @JvmField val text: String,
    @JvmField val detail: String?,
    @JvmField val provider: String?,
)

typealias TranslatedText = QuickTranslation
