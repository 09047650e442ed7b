package unnamed

/** One word of an analyzed text that carries a reading: its offsets, the word and its reading. */
data class WordSpan(val start: Int, val end: Int, val word: String, val details: String)

/**
 * The words of [info] that were found in its text and have a reading other than the word itself,
 * so words written in kana get none.
 */
fun toWordSpans(info: AnnotationInfo): List<WordSpan> =
    info.tokens.mapNotNull { token ->
        val reading = token.reading
        if (token.start < 0 || reading.isNullOrEmpty() || reading == token.surface) null
        else WordSpan(token.start, token.end, token.surface, reading)
    }
