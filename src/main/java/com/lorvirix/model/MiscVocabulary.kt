package com.lorvirix.model

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer

/**
 * Canonical usage-marker ("misc") vocabulary.
 *
 * Each recognized alias (JMdict entity code, its expansion, the wording of the Jisho API and
 * common dictionary labels) maps to exactly one [MiscCode] value.
 */
object MiscVocabulary {

    /**
     * Canonical usage marker. Every alias in [ALIASES] maps to one value here.
     */
    enum class MiscCode {
        KANA_ONLY, KANJI_ONLY,
        COLLOQUIAL, INFORMAL, FORMAL, LITERARY,
        HONORIFIC, HUMBLE, POLITE, FAMILIAR, ENDEARING,
        CHILDRENS, FEMALE_SPEECH, MALE_SPEECH,
        ARCHAIC, OBSOLETE, DATED, HISTORICAL, RARE, NEOLOGISM,
        SLANG, INTERNET_SLANG, MANGA_SLANG,
        IDIOMATIC, FIGURATIVE, ONOMATOPOEIA, POETIC, HUMOROUS,
        DEROGATORY, OFFENSIVE, VULGAR, SLUR, SENSITIVE, EUPHEMISTIC, SARCASTIC,
        NONSTANDARD, YOJIJUKUGO, DIALECTAL,
    }

    /** A stored register entry: its field is a [MiscCode]. */
    object RegisterEntry {
        @JvmStatic
        fun fieldSerializer(): KSerializer<MiscCode> = serializer<MiscCode>()
    }

    /** The vocabulary as a file holds it: the codes, the aliases to a code, the retired codes to current ones. */
    object VocabFile {
        @JvmStatic
        fun firstFieldSerializer(): KSerializer<List<MiscCode>> = ListSerializer(RegisterEntry.fieldSerializer())

        @JvmStatic
        fun secondFieldSerializer(): KSerializer<Map<String, MiscCode>> =
            MapSerializer(String.serializer(), RegisterEntry.fieldSerializer())

        @JvmStatic
        fun thirdFieldSerializer(): KSerializer<Map<String, List<String>>> =
            MapSerializer(String.serializer(), ListSerializer(String.serializer()))
    }

    /**
     * Retired codes that stand for more than one current marker, keyed in normalized form.
     */
    private val LEGACY: Map<String, List<String>> = mapOf(
        "male-sl" to listOf("male", "sl"),
        "male slang" to listOf("male", "sl"),
        "male term or language, slang" to listOf("male", "sl"),
        "x" to listOf("vulg"),
        "rude or x-rated term" to listOf("vulg"),
        "rude or x-rated term (not displayed in educational software)" to listOf("vulg"),
        "obsc" to listOf("rare"),
        "obscure term" to listOf("rare"),
    )

    /**
     * Normalized alias form to canonical [MiscCode].
     */
    private val ALIASES: Map<String, MiscCode> = buildMap {
        fun put(code: MiscCode, vararg names: String) {
            names.forEach { put(normalize(it), code) }
        }

        put(MiscCode.KANA_ONLY,      "uk", "kana only", "usually in kana",
                                     "word usually written using kana alone",
                                     "usually written using kana alone")
        put(MiscCode.KANJI_ONLY,     "uK", "kanji only", "usually in kanji",
                                     "word usually written using kanji alone",
                                     "usually written using kanji alone")
        put(MiscCode.COLLOQUIAL,     "col", "colloquial", "colloquialism", "colloq")
        put(MiscCode.INFORMAL,       "informal", "casual")
        put(MiscCode.FORMAL,         "form", "formal", "formal or literary term")
        put(MiscCode.LITERARY,       "lit", "literary", "literary term")
        put(MiscCode.HONORIFIC,      "hon", "honorific",
                                     "honorific or respectful (sonkeigo) language",
                                     "honorific or respectful (sonkeigo)")
        put(MiscCode.HUMBLE,         "hum", "humble", "humble (kenjougo) language",
                                     "humble (kenjougo)")
        put(MiscCode.POLITE,         "pol", "polite", "polite (teineigo) language",
                                     "polite (teineigo)")
        put(MiscCode.FAMILIAR,       "fam", "familiar", "familiar language")
        put(MiscCode.ENDEARING,      "endearing", "affectionate", "hypocoristic")
        put(MiscCode.CHILDRENS,      "chn", "children's language", "childish", "baby talk")
        put(MiscCode.FEMALE_SPEECH,  "fem", "female speech", "female term or language",
                                     "female term, language, or name")
        put(MiscCode.MALE_SPEECH,    "male", "male speech", "male term or language",
                                     "male term, language, or name")
        put(MiscCode.ARCHAIC,        "arch", "archaic", "archaism", "archaic term")
        put(MiscCode.OBSOLETE,       "obs", "obsolete", "obsolete term")
        put(MiscCode.DATED,          "dated", "dated term")
        put(MiscCode.HISTORICAL,     "hist", "historical", "historical term")
        put(MiscCode.RARE,           "rare", "rare term", "rarely used")
        put(MiscCode.NEOLOGISM,      "neo", "neologism")
        put(MiscCode.SLANG,          "sl", "slang")
        put(MiscCode.INTERNET_SLANG, "net-sl", "internet slang", "internet")
        put(MiscCode.MANGA_SLANG,    "m-sl", "manga slang")
        put(MiscCode.IDIOMATIC,      "id", "idiomatic", "idiom", "idiomatic expression")
        put(MiscCode.FIGURATIVE,     "fig", "figurative", "figuratively")
        put(MiscCode.ONOMATOPOEIA,   "on-mim", "onomatopoeia", "onomatopoeic",
                                     "onomatopoeic or mimetic word")
        put(MiscCode.POETIC,         "poet", "poetic", "poetical term")
        put(MiscCode.HUMOROUS,       "joc", "humorous", "jocular", "jocular, humorous term")
        put(MiscCode.DEROGATORY,     "derog", "derogatory", "pejorative")
        put(MiscCode.OFFENSIVE,      "offensive")
        put(MiscCode.VULGAR,         "vulg", "vulgar", "vulgar expression or word")
        put(MiscCode.SLUR,           "slur", "ethnic slur")
        put(MiscCode.SENSITIVE,      "sens", "sensitive")
        put(MiscCode.EUPHEMISTIC,    "euph", "euphemistic", "euphemism")
        put(MiscCode.SARCASTIC,      "sarcastic", "ironic")
        put(MiscCode.NONSTANDARD,    "nonstandard", "non-standard")
        put(MiscCode.YOJIJUKUGO,     "yoji", "yojijukugo", "four-character idiom")
        put(MiscCode.DIALECTAL,      "dial", "dialect", "dialectal")
    }

    /** A bare code: lowercase letters with at most one hyphenated part, as "net-sl". */
    private val CODE_PATTERN = Regex("[a-z]{1,6}(-[a-z]{1,6})?")

    /**
     * Trims, lowercases and folds backtick, acute accent and right single
     * quotation mark to an ASCII apostrophe. "uK" keeps its case, since "uk" is another code.
     */
    private fun normalize(token: String): String {
        val trimmed = token.trim()
        if (trimmed == "uK") {
            return trimmed
        }
        return trimmed.lowercase(Locale.ROOT)
            .replace('`', '\'')
            .replace('\u00b4', '\'')
            .replace('\u2019', '\'')
    }

    /** Lookup a marker's canonical code or null if unrecognized. */
    fun canonical(token: String): MiscCode? = ALIASES[normalize(token)]

    /**
     * Replaces each retired code by the current codes it stands for; every other entry is kept
     * as it is, in order.
     */
    fun expandLegacyMisc(raw: List<String>): List<String> =
        raw.flatMap { LEGACY[normalize(it)] ?: listOf(it) }

    /**
     * True for an unrecognized marker that is shown as written: free text, not blank and not a
     * bare code that would mean nothing to a reader.
     */
    fun isPassthrough(token: String): Boolean {
        val trimmed = token.trim()
        return trimmed.isNotEmpty() && !CODE_PATTERN.matches(trimmed)
    }
}
