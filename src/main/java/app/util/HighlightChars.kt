package app.util

/**
 * Whether [c] is a character of the script the reader looks for in language [lang]: for Japanese
 * (the only language the Japanese reader passes) kana, half-width kana and CJK ideographs.
 */
fun isHighlightChar(c: Char, lang: String?): Boolean =
    c in '\u3040'..'\u30FF' || c in '\uFF65'..'\uFF9F' || c in '\u4E00'..'\u9FFF' || c in '\u3400'..'\u4DBF'
