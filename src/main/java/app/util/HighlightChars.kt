package app.util

import unnamed.KanaUtils
import unnamed.SentenceFurigana

/**
 * Whether [c] is a character of the script the reader looks for in language [lang]: for Japanese
 * (the only language the Japanese reader passes) kana, half-width kana and CJK ideographs.
 */
fun isHighlightChar(c: Char, lang: String?): Boolean =
    KanaUtils.isKana(c) || c in '\uFF65'..'\uFF9F' || SentenceFurigana.isKanji(c)
