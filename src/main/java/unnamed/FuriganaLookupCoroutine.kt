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
        val availableFormsCache = termDictionary.probeTermDictionary()
        // The probe runs on the Default dispatcher, off the caller's thread.
        withContext(Dispatchers.Default) {
            engine.runSegmentProbe(tokens, true, availableFormsCache, emptySet(), false)
        }
    } else null
    // Readings are only resolved in full mode; lookups that carry a tag are cached per dictionary generation.
    val lookups: Map<TokenKey, ReadingLookup> = if (segments == null || mode != TokenizeMode.FULL) {
        emptyMap()
    } else {
        // The set collapses repeated headword/form pairs, so each distinct key is looked up once.
        segments.mapTo(LinkedHashSet()) { TokenKey(it.headword, it.formKey) }
            .associateWith { key ->
                readingCache.get(key) ?: lookupReading(key).also { lookup ->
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
        if (s.exact) {
            for (k in s.firstToken until s.firstToken + s.tokenCount) span[k] = si
            spanLen[si] = s.tokenCount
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
        Language.JAPANESE -> InflectionFormProcessor
        Language.ENGLISH -> ConjugationRules
        Language.FRENCH -> FrenchConjugationLabels
        Language.GERMAN -> GermanGrammarRules
        Language.PORTUGUESE -> PortugueseGrammar
        else -> null
    } ?: return emptyList()

    return entries.mapNotNull { entry ->
        val formStrings = getEntryExtras(entry) ?: return@mapNotNull null
        processor.buildTable(
            entry.getSlug(),
            text ?: source,
            formStrings,
        )?.let { entry to it }
    }
}
