/*
 * Maps free-form part-of-speech labels to a fixed set of PosCode values and splits comma-separated
 * label lists into individual labels. The alias table is built once from normalized keys, so
 * canonical trims, lowercases and folds quote marks on its input and then does an exact
 * whole-string lookup, returning null for anything unknown. Some labels contain commas themselves,
 * so parse first splits on every comma and then rebuilds the known comma-bearing labels from
 * precomputed fragment lists. Its output can then be passed token by token to canonical. The
 * fragment list is derived from the comma token list, which is declared above it and so is
 * initialized first.
 */
package com.lorvirix.model

import java.util.Locale

/**
 * Canonical parts-of-speech vocabulary.
 *
 * Each recognized alias maps to exactly one [PosCode] enum value, so
 * `canonical(a) == canonical(b)` holds for any two aliases of the same POS.
 */
object PosVocabulary {

    /**
     * Canonical POS identity. Every alias in [ALIASES] maps to one value here.
     */
    enum class PosCode {
        /**
         * These broad codes are separate from the conjugation-class codes below, and canonical
         * returns exactly one code per alias.
         */
        NOUN, PRONOUN, VERB, ADJECTIVE, ADVERB, PARTICLE,
        CONJUNCTION, INTERJECTION, PREPOSITION, POSTPOSITION,
        DETERMINER, ARTICLE, PREFIX, SUFFIX, COUNTER, NUMERAL,
        EXPRESSION, PHRASE, PROVERB, ABBREVIATION, CONTRACTION,
        AUXILIARY, TRANSITIVE, INTRANSITIVE, COPULA, UNCLASSIFIED,
        /**
         * No conjugation-class alias maps to VERB or ADJECTIVE, so a comparison against VERB alone
         * misses a label such as "ichidan verb".
         */
        SURU_VERB, SU_VERB, KURU_VERB, ZURU_VERB,
        ICHIDAN_VERB, ICHIDAN_VERB_SPECIAL,
        GODAN_VERB, GODAN_VERB_SPECIAL, GODAN_VERB_IRREGULAR,
        NIDAN_VERB, YODAN_VERB, NU_VERB, RI_VERB,
        I_ADJECTIVE, NA_ADJECTIVE, NO_ADJECTIVE,
        TARU_ADJECTIVE, KU_ADJECTIVE, SHIKU_ADJECTIVE, NARI_ADJECTIVE,
        PRENOMINAL, TO_ADVERB,
    }

    /**
     * Tokens whose canonical form contains at least one comma. Used by
     * [parse] to merge `"A, B"` back into a single canonical token
     * even though the comma looks like a separator.
     *
     * Sorted by comma-count descending (most commas first), so a token
     * with more commas is matched before a shorter one.
     */
    private val COMMA_TOKENS: List<String> = listOf(
        // 2 commas
        "expressions (phrases, clauses, etc.)",
        // 1 comma
        "expression (phrase, clause, etc.)",
        "irregular ru verb, plain form ends with -ri",
        "noun, used as a prefix",
        "noun, used as a suffix",
        "Godan verb (u, irr.)",
        "Godan verb (ru, irr.)",
    ).sortedWith { a, b -> b.count { it == ',' }.compareTo(a.count { it == ',' }) }

    /**
     * Pre-tokenized form of [COMMA_TOKENS] used by [parse] for sliding
     * window matching. Computed once at initialization.
     */
    private val COMMA_FRAGMENTS: List<Pair<List<String>, String>> = COMMA_TOKENS.map { canonical ->
        canonical.split(',').map { it.trim() } to canonical
    }

    /**
     * Normalized alias form to canonical [PosCode].
     */
    private val ALIASES: Map<String, PosCode> = buildMap {
        // This local helper runs every alias through the same normalize used by canonical, so keys
        // and lookups agree. A later put with the same normalized key would replace the earlier
        // entry.
        fun put(code: PosCode, vararg names: String) {
            names.forEach { put(normalize(it), code) }
        }

        put(PosCode.NOUN,            "noun",
                                     "noun (common) (futsuumeishi)")
        put(PosCode.PRONOUN,         "pronoun", "pron")
        put(PosCode.VERB,            "verb",
                                     "verb unspecified")
        // ADJECTIVE has only this short alias; "adjective (keiyoushi)" resolves to I_ADJECTIVE
        // instead.
        put(PosCode.ADJECTIVE,       "adj")
        put(PosCode.ADVERB,          "adverb", "adverb (fukushi)", "adv")
        put(PosCode.PARTICLE,        "particle")
        put(PosCode.CONJUNCTION,     "conjunction", "conj")
        put(PosCode.INTERJECTION,    "interjection", "interjection (kandoushi)", "intj")
        put(PosCode.PREPOSITION,     "prep")
        put(PosCode.POSTPOSITION,    "postp", "postposition")
        put(PosCode.DETERMINER,      "det", "determiner")
        put(PosCode.ARTICLE,         "article")
        // Any alias containing a comma must also be listed in COMMA_TOKENS; otherwise parse splits
        // it and no piece matches the table.
        put(PosCode.PREFIX,          "prefix", "noun, used as a prefix",
                                     "noun prefix")
        put(PosCode.SUFFIX,          "suffix", "noun, used as a suffix",
                                     "noun suffix")
        put(PosCode.COUNTER,         "counter")
        put(PosCode.NUMERAL,         "numeric", "num")
        put(PosCode.EXPRESSION,      "expression",
                                     "expression (phrase, clause, etc.)",
                                     "expressions (phrases, clauses, etc.)")
        put(PosCode.PHRASE,          "phrase", "prep_phrase")
        put(PosCode.PROVERB,         "proverb")
        put(PosCode.ABBREVIATION,    "abbrev")
        put(PosCode.CONTRACTION,     "contraction")
        // Matching is on whole strings, so "aux. verb" inside a longer label such as the suru
        // alias does not resolve to AUXILIARY.
        put(PosCode.AUXILIARY,       "auxiliary", "auxiliary verb", "auxiliary adjective",
                                     "aux. verb", "aux. adjective")
        put(PosCode.TRANSITIVE,      "transitive verb")
        put(PosCode.INTRANSITIVE,    "intransitive verb")
        put(PosCode.COPULA,          "copula")
        put(PosCode.UNCLASSIFIED,    "unclassified")

        put(PosCode.SURU_VERB,
                                     "noun or participle which takes the aux. verb suru",
                                     "suru verb - included",
                                     "suru verb", "suru verb - special class",
                                     "suru verb (special)")
        put(PosCode.SU_VERB,
                                     "su verb - precursor to the modern suru",
                                     "suru verb - precursor to the above", "suru precursor")
        put(PosCode.KURU_VERB,
                                     "kuru verb - special class",
                                     "kuru verb")
        put(PosCode.ZURU_VERB,
                                     "ichidan verb - zuru verb (alternative form of -jiru verbs)",
                                     "ichidan verb (zuru)")
        put(PosCode.ICHIDAN_VERB,    "ichidan verb")
        put(PosCode.ICHIDAN_VERB_SPECIAL,
                                     "ichidan verb - kureru special class",
                                     "ichidan verb (kureru)")
        // This produces 18 aliases, two per ending. For "tsu" they are "godan verb with 'tsu'
        // ending" and "godan verb (tsu)".
        for (ending in listOf("bu", "gu", "ku", "mu", "nu", "ru", "su", "tsu", "u")) {
            put(PosCode.GODAN_VERB,
                                     "godan verb with '$ending' ending",
                                     "godan verb ($ending)")
        }
        // The comma-bearing "godan verb (u, irr.)" is kept whole by parse only when the input
        // matches the capitalized form in COMMA_TOKENS exactly; canonical then lowercases it.
        put(PosCode.GODAN_VERB_SPECIAL,
                                     "godan verb - -aru special class",
                                     "godan verb - aru special class",
                                     "godan verb (aru)",
                                     "godan verb - iku/yuku special class",
                                     "godan verb (iku)",
                                     "godan verb with 'u' ending (special class)",
                                     "godan verb (u, irr.)")
        put(PosCode.GODAN_VERB_IRREGULAR,
                                     "godan verb with 'ru' ending (irregular verb)",
                                     "godan verb (ru, irr.)")
        // This produces 24 aliases. "hu/fu" is a literal ending, so the slash is part of the key.
        for (ending in listOf("bu", "dzu", "gu", "hu/fu", "ku", "mu", "nu", "ru", "su", "tsu", "yu", "zu")) {
            put(PosCode.NIDAN_VERB,
                                     "nidan verb (upper class) with '$ending' ending (archaic)",
                                     "nidan verb (lower class) with '$ending' ending (archaic)")
        }
        put(PosCode.NIDAN_VERB,      "nidan verb with 'u' ending (archaic)",
                                     "nidan verb (lower class) with 'u' ending and 'we' conjugation (archaic)")
        // This produces 9 archaic yodan aliases, one per ending.
        for (ending in listOf("bu", "gu", "hu/fu", "ku", "mu", "nu", "ru", "su", "tsu")) {
            put(PosCode.YODAN_VERB,  "yodan verb with '$ending' ending (archaic)")
        }
        put(PosCode.NU_VERB,         "irregular nu verb")
        // This alias contains a comma and is in COMMA_TOKENS, so parse returns it as one token.
        put(PosCode.RI_VERB,         "irregular ru verb, plain form ends with -ri")

        put(PosCode.I_ADJECTIVE,
                                     "adjective (keiyoushi)",
                                     "i-adjective",
                                     "adjective (keiyoushi) - yoi/ii class",
                                     "i-adjective (ii)")
        put(PosCode.NA_ADJECTIVE,
                                     "adjectival nouns or quasi-adjectives (keiyodoshi)",
                                     "na-adjective")
        put(PosCode.NO_ADJECTIVE,    "nouns which may take the genitive case particle 'no'")
        // Because of quote folding, "`taru´ adjective" normalizes to "'taru' adjective" and
        // resolves here.
        put(PosCode.TARU_ADJECTIVE,  "'taru' adjective")
        put(PosCode.KU_ADJECTIVE,    "'ku' adjective (archaic)")
        put(PosCode.SHIKU_ADJECTIVE, "'shiku' adjective (archaic)")
        put(PosCode.NARI_ADJECTIVE,  "archaic/formal form of na-adjective")
        put(PosCode.PRENOMINAL,
                                     "noun or verb acting prenominally", "prenominal",
                                     "pre-noun adjectival (rentaishi)",
                                     "pre-noun adj.")
        put(PosCode.TO_ADVERB,       "adverb taking the 'to' particle",
                                     "adverb (to)")
    }

    /**
     * Trims, lowercases and folds backtick, acute accent and right single
     * quotation mark to an ASCII apostrophe.
     */
    private fun normalize(token: String): String =
        token.trim().lowercase(Locale.ROOT)
            .replace('`', '\'')
            .replace('\u00b4', '\'')
            .replace('\u2019', '\'')

    /** Lookup an alias's canonical POS code or null if unrecognized. */
    fun canonical(token: String): PosCode? = ALIASES[normalize(token)]

    /**
     * All known alias forms, in their normalized shape.
     */
    val knownForms: Set<String>
        get() = ALIASES.keys

    /**
     * Splits a comma-separated POS string into tokens, re-joining pieces
     * that together form one of the [COMMA_TOKENS].
     */
    fun parse(raw: String): List<String> {
        val trimmed = raw.trim()
        // Blank or whitespace-only input gives an empty list, not a list with one empty token.
        if (trimmed.isEmpty()) {
            return emptyList()
        }
        // Empty pieces are dropped before matching. For example, "a,,b" yields ["a","b"], and a
        // comma token split by an empty gap is still merged.
        val pieces = trimmed.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val result = ArrayList<String>(pieces.size)
        var i = 0
        while (i < pieces.size) {
            // Candidates are tried in COMMA_FRAGMENTS order, which has the most commas first, so a
            // three-fragment token wins over a shorter one that starts the same way.
            val match = COMMA_FRAGMENTS.firstOrNull { (fragments, _) ->
                i + fragments.size <= pieces.size && pieces.subList(i, i + fragments.size) == fragments
            }
            if (match != null) {
                result.add(match.second)
                // Skipping all matched fragments keeps them from being emitted again. For example,
                // "noun, used as a prefix, verb" gives ["noun, used as a prefix", "verb"].
                i += match.first.size
            } else {
                // Pieces that are not part of a comma token are passed through trimmed but not
                // validated, so canonical may still return null for them.
                result.add(pieces[i])
                i++
            }
        }
        return result
    }
}
