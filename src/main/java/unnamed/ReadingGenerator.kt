package unnamed

/** Furigana alignment of a surface and its reading; [TextRanges.pair] does the work. */
object ReadingGenerator {
    @JvmStatic
    fun align(surface: String, reading: String): List<Segment> = TextRanges.pair(surface, reading)
}
