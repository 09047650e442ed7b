package unnamed

/**
 * The bridge that carries dictionary text from [sourceLang] into [targetLang]; the [checker]'s
 * stage is only built when a text is actually translated.
 */
class HighlightedText(
    val checker: Lazy<Stage>,
    val sourceLang: String,
    val targetLang: String,
) {
    /** [text] in the target language, or null when it could not be translated. */
    suspend fun translate(text: String): String? = if (text.isBlank()) text else checker.value.translate(text)

    /** The translation of [text] made before, or null; no stage is built for it. */
    fun cached(text: String): String? = if (checker.isInitialized()) checker.value.cached(text) else null

    /** Each of [texts] in the target language, in order; a text that could not be translated is null. */
    suspend fun translateAll(texts: List<String>): List<String?> = texts.map { translate(it) }
}
