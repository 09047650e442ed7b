package unnamed

import com.lorvirix.model.DictionaryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TextToken as ScriptInfo

internal suspend fun JapaneseDictionaryRepository.tokenizeAndAnnotate(
    text: String,
    mode: TokenizeMode,
): AnnotationInfo {
    // Captured before any lookup, so cache writes and the returned annotation share the generation
    // that was current when work began.
    val dictGen = dictionaryGeneration.get()
    val tokens =
        JapaneseTokenizer.tokenize(null, text)
    // With no tokens the whole text becomes one gap word stamped with generation 0; empty text
    // yields no words at all.
    if (tokens.isEmpty()) return AnnotationInfo(
        text,
        languageConfig.language,
        0,
        if (text.isEmpty()) emptyList() else listOf(ScriptInfo(0, text.length, text))
    )
    // TOKENS mode skips the segment probe, so every token becomes its own word.
    val segments = if (mode != TokenizeMode.TOKENS) {
        val engine =
            engine
        val availableFormsCache = engine.enabledPacks()
        // The probe runs on the Default dispatcher, off the caller's thread.
        withContext(Dispatchers.Default) {
            database.findPhrases(tokens, true, availableFormsCache, emptySet(), false).orEmpty().map { segmentOf(tokens, it) }
        }
    } else null
    // Readings are only resolved in full mode; lookups that carry a tag are cached per dictionary generation.
    val lookups: Map<TokenKey, ReadingLookup> = if (segments == null || mode != TokenizeMode.FULL) {
        emptyMap()
    } else {
        // The set collapses repeated headword/form pairs, so each distinct key is looked up once.
        segments.mapTo(LinkedHashSet()) { TokenKey(it.headword, it.formKey) }
            .associateWith { key ->
                readingCache.get(key) as ReadingLookup? ?: lookupReading(key).also { lookup ->
                    if (lookup.tag != null) readingCache.put(dictGen, key, lookup)
                }
            }
    }
    val annotation = buildAnnotation(
        text,
        languageConfig.language,
        dictGen,
        tokens,
        segments,
        lookups
    )
    // WORDS mode returns before dictionary entries are resolved.
    if (mode == TokenizeMode.WORDS) return annotation
    return resolveEntries(annotation)
}

/**
 * Shared annotation builder. Takes pre-computed tokens, the optional
 * segments over them and the readings looked up for those segments,
 * and maps them to one [ScriptInfo] per word or gap.
 */
internal fun JapaneseDictionaryRepository.buildAnnotation(
    text: String,
    language: Language,
    dictGen: Int,
    tokens: List<Morpheme2>,
    segments: List<SegmentInfo>?,
    lookups: Map<TokenKey, ReadingLookup>,
): AnnotationInfo {
    if (text.isEmpty()) {
        return AnnotationInfo(text, language, dictGen, emptyList())
    }
    if (tokens.isEmpty()) {
        return AnnotationInfo(text, language, 0, listOf(ScriptInfo(0, text.length, text)))
    }

    // ── Map each token index to its segment ──
    val span = IntArray(tokens.size) { -1 }
    val spanLen = IntArray(segments?.size ?: 0)
    // Exact segments claim their tokens first and win any overlap.
    segments?.forEachIndexed { si, s ->
        if (s.exact && span[s.firstToken] == -1) {
            var j = 0
            while (j < s.tokenCount && span[s.firstToken + j] == -1) { span[s.firstToken + j] = si; j++ }
            spanLen[si] = j
        }
    }
    // An inexact segment is kept only if its first token is free, and it stops at the first token
    // already claimed, so spanLen can be shorter than tokenCount.
    segments?.forEachIndexed { si, s ->
        if (!s.exact && span[s.firstToken] == -1) {
            span[s.firstToken] = si
            var j = 1
            while (j < s.tokenCount && span[s.firstToken + j] == -1) { span[s.firstToken + j] = si; j++ }
            spanLen[si] = j
        }
    }
    val words = ArrayList<ScriptInfo>()
    var cursor = 0; var i = 0
    while (i < tokens.size) {
        // A token claimed by no segment is a one-token word.
        val t = tokens[i]; val segTi = span[i]; val sLen = if (segTi >= 0) spanLen[segTi] else 1
        val endTok = i + sLen; val lastTok = tokens[endTok - 1]
        // Text between the previous word and this token becomes an unannotated gap.
        if (t.begin > cursor) words.add(TextRanges.range(cursor, t.begin, text))

        val segToks = tokens.subList(i, endTok)
        val matchSeg = if (segTi >= 0) segments!![segTi] else null

        // Surface alignment: base = matched substring, segments = reading-aligned pairs.
        val surface = text.substring(t.begin, lastTok.end)
        // Katakana U+30A1..U+30F6 shift down by 0x60 to hiragana, e.g. カ 0x30AB becomes か 0x304B;
        // other characters pass through.
        val segHiragana = segToks.map { mt -> mt.reading?.map { c -> if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c }?.joinToString("") }
        // One token without a reading drops the combined reading rather than leaving a partial
        // one.
        val unified = if (segHiragana.any { it.isNullOrEmpty() }) null else segHiragana.joinToString("")
        val headword = if (matchSeg != null) {
            matchSeg.headword
        } else {
            segToks.singleOrNull()
                ?.takeIf { it.partOfSpeech.isContentWord() && SegmentEngine.isLookupCandidate(it.dictionaryForm) }
                ?.dictionaryForm
        }
        val tableLookup = if (matchSeg != null) lookups[TokenKey(matchSeg.headword, matchSeg.formKey)] else null
        val segReadingHasKana = tableLookup?.reading?.all { c -> c in '\u3040'..'\u30FF' } ?: false
        val isKanjiSurface = surface.all { ch -> ch in '\u4E00'..'\u9FFF' || ch in '\u3400'..'\u4DBF' }
        // A kanji-only span spelled exactly as its headword takes the dictionary reading and
        // aligns it across the whole surface, not token by token.
        val multiTokenKanjiToKana = matchSeg != null && segToks.size >= 2 && matchSeg.headword == surface && segReadingHasKana && isKanjiSurface
        val reading = if (multiTokenKanjiToKana) tableLookup?.reading else unified
        val segments: List<Segment> = if (multiTokenKanjiToKana && reading != null) {
            TextRanges.pair(surface, reading)
        } else {
            val out = mutableListOf<Segment>(); var off = 0
            for ((k, mt) in segToks.withIndex()) {
                val hira = segHiragana[k]
                val split = hira != null && hira != mt.surface && mt.surface.any { ch -> ch in '\u4E00'..'\u9FFF' || ch in '\u3400'..'\u4DBF' }
                if (split) out += TextRanges.pair(mt.surface, hira!!) else out.add(Segment(mt.surface, null))
                off += mt.surface.length
            }
            // If the token surfaces do not add up to the span, the alignment is dropped for one
            // plain segment.
            if (off != surface.length) listOf(Segment(surface, null)) else out
        }

        val displayLemma = if (tableLookup?.tag != null) tableLookup.lemma ?: matchSeg?.headword else null
        val wiredTag = tableLookup?.tag

        val resolvedFormKey = if (matchSeg != null) matchSeg.formKey else if (unified != null && headword != null) unified else null
        val segmentForms: List<Extra> = when {
            matchSeg == null -> emptyList()
            // A truncated inexact span rebuilds its forms from the tokens it actually claimed.
            segToks.size < matchSeg.tokenCount -> conjugationTable(segToks.first(), segToks.drop(1), matchSeg.headword)
            else -> matchSeg.forms
        }

        words += ScriptInfo(
            t.begin,
            lastTok.end,
            surface,
            headword,
            displayLemma,
            wiredTag,
            resolvedFormKey,
            reading,
            segments,
            unified,
            segmentForms
        )

        cursor = lastTok.end
        i = endTok
    }
    if (cursor < text.length) words.add(TextRanges.range(cursor, text.length, text))
    return AnnotationInfo(text, language, dictGen, words)
}

/**
 * Pairs each of [entries] with the conjugation table that the processor
 * for [language] builds from the entry's stored forms. Entries without
 * forms or without a table are skipped; a language without a processor
 * yields an empty list.
 */
internal suspend fun TextSegmenter.collectEntries(
    language: Language,
    text: String?,
    source: String,
    entries: List<DictionaryEntry>,
): List<Pair<DictionaryEntry, ConjugationTable>> {
    val processor = when (language) {
        Language.JA -> InflectionFormProcessor.INSTANCE
        Language.EN -> ConjugationRules
        Language.FR -> FrenchConjugationLabels.INSTANCE
        Language.DE -> GermanGrammarRules.INSTANCE
        Language.PT -> PortugueseGrammar.INSTANCE
        else -> null
    } ?: return emptyList()

    return entries.mapNotNull { entry ->
        val formStrings = getEntryExtras(entry) ?: return@mapNotNull null
        processor.buildTable(
            entry.slug,
            text ?: source,
            formStrings.filterIsInstance<SourceForm>(),
        )?.let { entry to it }
    }
}

private typealias JapaneseTokenizer = SudachiTokenizer

/** The English forms processor, as [collectEntries] names it. */
private val ConjugationRules: Conjugator get() = InflectionFormProcessor.INSTANCE

/** A token's inflection label, as the annotation keeps it in [TextToken.info]. */
private typealias Extra = String

private val Morpheme2.begin: Int get() = start

/** A headword and the form it was met in: the key of the reading lookups. */
internal data class TokenKey(val headword: String, val formKey: String)

/** The reading of a headword found in the dictionary, the entry's [tag] (null: no entry) and its [lemma]. */
internal class ReadingLookup(val reading: String?, val tag: String?, val lemma: String?)

/**
 * A dictionary phrase over the tokens: [tokenCount] tokens from [firstToken], read under
 * [headword]. An [exact] phrase is written as its headword; [forms] are its inflections.
 */
internal class SegmentInfo(
    val firstToken: Int,
    val tokenCount: Int,
    val headword: String,
    val formKey: String,
    val exact: Boolean,
    val forms: List<Extra>,
)

private fun segmentOf(tokens: List<Morpheme2>, phrase: PhraseMatch): SegmentInfo = SegmentInfo(
    phrase.start,
    phrase.length,
    phrase.lemma,
    phrase.text,
    phrase.text == phrase.lemma,
    conjugationTable(tokens[phrase.start], tokens.subList(phrase.start + 1, phrase.start + phrase.length), phrase.lemma),
)

/** The inflection labels of a run of tokens (the tokenizer's conjugation forms, "*" meaning none). */
@Suppress("UNUSED_PARAMETER")
private fun conjugationTable(first: Morpheme2, rest: List<Morpheme2>, headword: String): List<Extra> =
    (listOf(first) + rest).mapNotNull { t -> t.conjugationForm?.takeIf { it.isNotEmpty() && it != "*" } }

/** The dictionary entry of [key]'s headword: its reading as written there. */
private fun JapaneseDictionaryRepository.lookupReading(key: TokenKey): ReadingLookup {
    val entry = database.lookupFirstEntry(key.headword, null) ?: return ReadingLookup(null, null, null)
    val headword = entry.headwords.firstOrNull { it.written == key.headword } ?: entry.headwords.firstOrNull()
    return ReadingLookup(headword?.reading, entry.mainHeadword, headword?.written)
}

private object SegmentEngine {
    /** A dictionary form worth looking up: it has a letter (not only symbols or digits). */
    fun isLookupCandidate(form: String?): Boolean = form != null && form.any { it.isLetter() }
}

/**
 * Gives the words that have a headword but no dictionary entry yet the entry of that headword,
 * when the dictionary has one.
 */
private fun JapaneseDictionaryRepository.resolveEntries(annotation: AnnotationInfo): AnnotationInfo {
    val dictGen = dictionaryGeneration.get()
    val words = annotation.senses.map { word ->
        val headword = word.lookupForm
        if (headword == null || word.tag != null) return@map word
        val key = TokenKey(headword, word.formKey ?: word.surface)
        val lookup = readingCache.get(key) as ReadingLookup? ?: lookupReading(key).also { lookup ->
            if (lookup.tag != null) readingCache.put(dictGen, key, lookup)
        }
        if (lookup.tag == null) word else word.copy(meaning = lookup.lemma ?: headword, tag = lookup.tag)
    }
    return annotation.copy(senses = words, tokens = words)
}
