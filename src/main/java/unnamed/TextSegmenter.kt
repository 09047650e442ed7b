package unnamed

import com.lorvirix.model.DictionaryEntry
import java.io.Serializable

internal interface TextSegmenter {

    /** Language configuration of this segmenter. */
    val settings: LanguageConfig

    suspend fun lookup(word: String, reading: String): Any?

    fun close()

    /** Load the dictionary. Call before any lookups. */
    suspend fun loadDictionary()

    /** Split [text] into word tokens. */
    suspend fun splitWords(text: String): List<WordToken>

    suspend fun lookupSenses(word: String, limit: Int): Serializable

    /**
     * Splits [text] into tokens and locates each token in the text, searching
     * forward from the end of the previous match. Tokens that are not found get
     * a start of -1. When no tokens come back, the whole text is one token.
     */
    suspend fun tokenizeText(text: String, segmentFlag: SegmentFlag = SegmentFlag.FULL): SegmentedText {
        // Empty text returns at once without calling splitWords.
        if (text.isEmpty()) {
            return SegmentedText(text, settings.language, 0, emptyList())
        }
        var cursor = 0
        val tokens = splitWords(text).map { word ->
            val start = text.indexOf(word.surface, cursor)
            // A token that is not found leaves the cursor where it was, so later tokens are still
            // searched from the last match.
            if (start >= 0) {
                cursor = word.surface.length + start
            }
            TextToken(
                start,
                if (start < 0) -1 else word.surface.length + start,
                word.surface,
                word.baseForm,
                reading = word.reading,
                info = word.info,
            )
        }
        // Text is non-empty here, so no tokens always yields one token spanning 0 to text.length.
        if (tokens.isEmpty()) {
            return SegmentedText(
                text,
                settings.language,
                0,
                if (text.isNotEmpty()) listOf(TextToken(0, text.length, text)) else emptyList(),
            )
        }
        return SegmentedText(text, settings.language, 0, tokens)
    }

    /** Apply a language-specific normalization pass to a result. Default no-op. */
    fun applyNormalization(result: SegmentedText, mode: ReadingMode): SegmentedText = result

    suspend fun lookupAlternatives(word: String, reading: String, pos: String): List<Any> = emptyList()

    suspend fun lookupRelated(token: WordToken, exclude: Set<String>): List<Any> = emptyList()

    /** Convert a reading to [mode]. Default returns it unchanged. */
    suspend fun normalizeReading(reading: String, mode: ReadingMode): String = reading

    suspend fun lookupReadings(entry: DictionaryEntry): Any? = null

    suspend fun lookupSense(word: String): List<Any> = emptyList()

    suspend fun getSuggestions(word: String, reading: String, pos: String, context: String): Any? = null

    /**
     * Splits [text] into words that contain at least one letter, without
     * duplicates. Returns nothing when fewer than two words remain.
     */
    suspend fun extractWords(text: String, flag: Boolean, hint: String?): List<WordToken> {
        // distinct() keeps first occurrences in order. Parts "hi", "hi", "42" reduce to just "hi",
        // which is fewer than two, so the result is empty.
        val words = WORD_SPLIT_PATTERN.split(text)
            .filter { part -> part.any(Character::isLetter) }
            .distinct()
            .takeIf { it.size >= 2 }
            ?: emptyList()
        // Each word is passed as both arguments of its WordToken.
        return words.map { WordToken(it, it) }
    }

    suspend fun tokenInfoAt(index: Int, text: String): Any? = null
}
