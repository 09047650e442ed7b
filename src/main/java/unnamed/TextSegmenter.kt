package unnamed

import com.lorvirix.model.DictionaryEntry
import java.io.Serializable

interface TextSegmenter {

    /** Language configuration of this segmenter. */
    val settings: ScriptInfo

    /** [settings], read under this name by the Japanese engine's helpers. */
    val languageConfig: ScriptInfo get() = settings

    /** [settings], as the lookup coordinator asks for them. */
    fun config(): ScriptInfo = settings

    suspend fun lookup(word: String, reading: String): Any?

    fun close()

    /** Load the dictionary. Call before any lookups. */
    suspend fun loadDictionary(): Any?

    /** Split [text] into word tokens. */
    suspend fun fetchEntries(text: String): Any?

    suspend fun readCache(word: String, limit: Int): Any?

    /**
     * Splits [text] into tokens and locates each token in the text, searching
     * forward from the end of the previous match. Tokens that are not found get
     * a start of -1. When no tokens come back, the whole text is one token.
     */
    suspend fun tokenize(text: String, segmentFlag: SegmentFlag = SegmentFlag.FULL): SegmentedText {
        // Empty text returns at once without calling splitWords.
        if (text.isEmpty()) {
            return SegmentedText(text, settings.language, 0, emptyList())
        }
        var cursor = 0
        val tokens = (fetchEntries(text) as List<TokenSpan>).map { word ->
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
                word.lookupForm,
                reading = word.reading,
                info = word.inflections,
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

    /** Applies a reading override to a tokenized result. Default no-op. */
    fun postProcess(result: SegmentedText, readingOverride: ReadingOverride): SegmentedText = result

    suspend fun lookupReadings(word: String, reading: String, context: String): List<Any> = emptyList()

    suspend fun lookupAlternatives(token: TokenSpan, exclude: Set<String>): List<TokenSpan> = emptyList()

    /** Tokenizes [text] and applies the reading override to the result. */
    suspend fun resolveOverride(text: String, readingOverride: ReadingOverride): SegmentedText =
        postProcess(tokenize(text, SegmentFlag.FULL), readingOverride)

    suspend fun getEntryExtras(entry: DictionaryEntry): List<Any>? = null

    suspend fun lookupRelated(tapText: String): List<Any> = emptyList()

    suspend fun normalize(surface: String, lemma: String, reading: String, replacement: String): String? = null

    /**
     * [normalize], as the card target asks for the reading of its surface: [replacement] is the
     * dictionary reading of [lemma], given the surface's inflection; a missing [reading] is "".
     */
    suspend fun resolveReading(surface: String, lemma: String, reading: String?, replacement: String): String? =
        normalize(surface, lemma, reading ?: "", replacement)

    /**
     * Splits [text] into words that contain at least one letter, without
     * duplicates. Returns nothing when fewer than two words remain.
     */
    suspend fun extractLetterWords(text: String, flag: Boolean, hint: String?): List<TokenSpan> {
        // distinct() keeps first occurrences in order. Parts "hi", "hi", "42" reduce to just "hi",
        // which is fewer than two, so the result is empty.
        val words = WORD_SPLIT_PATTERN.split(text)
            .filter { part -> part.any(Character::isLetter) }
            .distinct()
            .takeIf { it.size >= 2 }
            ?: emptyList()
        // Each word is passed as both arguments of its WordToken.
        return words.map { TokenSpan(4, it, it, null) }
    }

    suspend fun getSuggestions(adjustedMatchStart: Int, matchedText: String): String? = null

    /** [tokenize], called under this name by the engine dispatch. */
    suspend fun process(text: String, mode: SegmentFlag): SegmentedText = tokenize(text, mode)

    /** [tokenize], called under this name by the inline annotation of the result cards. */
    suspend fun analyze(text: String, mode: SegmentFlag): SegmentedText = tokenize(text, mode)

    /** [analyze] with the full segmentation. */
    suspend fun analyze(text: String): SegmentedText = tokenize(text)

    /** The text that speech reads for [text]; engines without a spoken form give it unchanged. */
    suspend fun resolve(text: String, extra: String?): String = text
}
