package unnamed

/**
 * A tokenized text: the words and gaps with their readings ([senses]); without own tokens, the
 * tokens are the words of [senses].
 */
data class AnnotationInfo(
    val text: String,
    val language: Category2? = null,
    val dictGen: Int = 0,
    val senses: List<TextToken> = emptyList(),
    val tokens: List<TextToken> = senses,
) {
    /** [dictGen], the generation the result caches stamp it with. */
    val kind: Int get() = dictGen

    val contextKey: Int get() = dictGen
}

/** One piece of a token's surface and its reading (furigana), null for kana and gaps. */
data class Segment(@JvmField val text: String, @JvmField val reading: String?) {
    /** The reading, as the span builder names it. */
    @JvmField
    val label: String? = reading

    /** The reading, as the sense refs name it. */
    val target: String? get() = reading
}

typealias SenseReading = Segment

typealias SenseRef = Segment

/**
 * One word or gap of a tokenized text, from [start] to [end] (start is -1 when the word was not
 * found in the text). A gap has only its surface.
 */
data class TextToken(
    val start: Int,
    val end: Int,
    val surface: String,
    val lookupForm: String? = null,
    val meaning: String? = null,
    val tag: String? = null,
    val formKey: String? = null,
    val reading: String? = null,
    val headwords: List<Segment> = emptyList(),
    val unifiedReading: String? = null,
    val info: List<Any?> = emptyList(),
    val pitchAccents: List<Any?> = emptyList(),
) {
    /** A Chinese token: its [baseForm], reading, part of speech (the [tag]) and per-character pinyin (the [headwords]). */
    constructor(
        start: Int,
        end: Int,
        surface: String,
        baseForm: String?,
        reading: String?,
        partOfSpeech: String?,
        chars: List<Segment>,
    ) : this(start, end, surface, lookupForm = baseForm, tag = partOfSpeech, reading = reading, headwords = chars)

    /** The inflections among [info], as the lookup pipeline names them. */
    val features: List<String> get() = info.filterIsInstance<String>()

    /** [lookupForm], as the Chinese repository names it. */
    val baseForm: String? get() = lookupForm

    val index: Int get() = start

    val text: String get() = surface

    val refs: List<Segment> get() = headwords

    /** [lookupForm], [reading] and [info], as the Japanese repository names them. */
    val lemma: String? get() = lookupForm

    val lemmaReading: String? get() = reading

    val details: List<Any?> get() = info
}

/** Builders of tokens and segments over a text. */
object TextRanges {
    /** The gap from [start] to [end] of [text], without reading. */
    @JvmStatic
    fun range(start: Int, end: Int, text: String): TextToken = TextToken(start, end, text.substring(start, end))

    /**
     * Splits [surface] into kana runs, which read as themselves, and other runs, which share
     * [reading] between the kana around them; a reading that does not fit gives one segment.
     */
    @JvmStatic
    fun pair(surface: String, reading: String): List<Segment> {
        val runs = ArrayList<String>()
        for (ch in surface) {
            val kana = isKana(ch)
            if (runs.isNotEmpty() && isKana(runs.last()[0]) == kana) runs[runs.size - 1] = runs.last() + ch else runs.add(ch.toString())
        }
        val out = ArrayList<Segment>()
        var pos = 0
        for ((i, run) in runs.withIndex()) {
            if (isKana(run[0])) {
                if (!reading.startsWith(toHiragana(run), pos) && !reading.startsWith(run, pos)) return listOf(Segment(surface, reading))
                out.add(Segment(run, null))
                pos += run.length
            } else {
                val next = runs.getOrNull(i + 1)
                val end = if (next == null) reading.length else reading.indexOf(toHiragana(next), pos + 1)
                if (end <= pos) return listOf(Segment(surface, reading))
                out.add(Segment(run, reading.substring(pos, end)))
                pos = end
            }
        }
        return if (pos == reading.length) out else listOf(Segment(surface, reading))
    }

    private fun isKana(ch: Char): Boolean = ch in '\u3040'..'\u30FF'

    private fun toHiragana(s: String): String =
        s.map { c -> if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c }.joinToString("")
}
