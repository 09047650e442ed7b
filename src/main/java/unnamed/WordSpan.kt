package unnamed

/** One word of an analyzed text that carries a reading: its offsets, the word and its reading. */
data class WordSpan(val start: Int, val end: Int, val word: String, val details: String)

/**
 * The labelled pieces of [info] ([SpanBuilder.buildSpans]: the kanji of a word with their
 * furigana, each hanzi with its pinyin), with the piece of the text they cover.
 */
fun toWordSpans(info: AnnotationInfo): List<WordSpan> =
    SpanBuilder.buildSpans(info).map { span ->
        WordSpan(span.start, span.end, info.text.substring(span.start, span.end), span.text)
    }
