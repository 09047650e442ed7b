package unnamed

/** Splits a token's furigana segments around a looked-up word inside it. */
object SegmentFactory {

    /**
     * Adds to [out] the part from [from] to [to] of [headword], which spans [segStart] to [segEnd]
     * of the surface. A segment with furigana is only ever taken whole.
     */
    @JvmStatic
    fun addSegment(segStart: Int, segEnd: Int, headword: Segment, from: Int, to: Int, out: MutableList<Segment>) {
        if (from >= to) return
        if (from == segStart && to == segEnd) {
            out.add(headword)
        } else {
            out.add(Segment(headword.text.substring(from - segStart, to - segStart), null))
        }
    }

    /**
     * The token for [segments], which start at [offset] in the surface of [above]. The part that
     * is the looked-up [word] takes its form and reading; the others keep their segment readings.
     */
    @JvmStatic
    fun createSegment(
        senseReading: String?,
        above: TextToken,
        word: ReadingOverride,
        offset: Int,
        segments: List<Segment>,
        isMatch: Boolean,
    ): TextToken {
        val text = segments.joinToString("") { it.text }
        val start = if (above.start >= 0) above.start + offset else -1
        val end = if (start >= 0) start + text.length else -1
        return if (isMatch) {
            TextToken(start, end, text, lookupForm = word.word, reading = word.reading, headwords = segments)
        } else {
            val reading = if (senseReading != null) segments.joinToString("") { it.reading ?: it.text } else null
            TextToken(start, end, text, reading = reading, headwords = segments)
        }
    }
}
