package unnamed

import java.text.Normalizer
import java.util.Locale

/** Pinyin comparison helpers for choosing among a character's readings. */
object PinyinText {
    /** Combining marks, i.e. the tone marks once a syllable is decomposed (NFD). */
    @JvmField
    val combiningMarks = Regex("\\p{M}+")

    /** Splits a reading into its syllables at whitespace. */
    @JvmField
    val syllableSplitter = Regex("\\s+")

    /** Lower-cased, trimmed and composed (NFC), with u: and v written as ü. */
    @JvmStatic
    fun normalize(syllable: String): String {
        val lower = syllable.trim().lowercase(Locale.ROOT).replace("u:", "ü").replace('v', 'ü')
        return Normalizer.normalize(lower, Normalizer.Form.NFC)
    }
}
