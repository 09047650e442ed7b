package unnamed

/** Character-class checks for Japanese text. */
object KanaUtils {
    /** Whether [text] holds at least one kanji (CJK ideographs U+4E00–U+9FFF or U+3400–U+4DBF). */
    @JvmStatic
    fun hasKanji(text: String): Boolean = text.any { SentenceFurigana.isKanji(it) }

    /** Hiragana U+3041–U+309F or katakana U+30A0–U+30FF. */
    @JvmStatic
    fun isKana(c: Char): Boolean = c in '\u3041'..'\u309f' || c in '\u30a0'..'\u30ff'
}
