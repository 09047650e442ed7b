/*
 * Resolves dictionary data for a tapped word and for spans within a line of text. lookupSenses
 * runs a sentence lookup, resolves the tapped word through lookupEntry, gathers secondary
 * candidate keys and looks up the non-deferred ones; finish then merges them and keeps deferred
 * candidates as pending keys. A later finishLookup call looks those pending keys up and merges
 * them back in through finish again. annotateSpans maps tokens and phrase letters to character
 * positions, and createLookupContext builds the translation setup that each lookup uses.
 */
package unnamed

import android.content.Context
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.ImportedSenseGroup
import com.lorvirix.model.headwordDisplay
import com.lorvirix.model.selectHeadword
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dictionary lookup coordinator for single words and for spans tapped inside a sentence.
 */
object DictionaryLookup {

    /**
     * Splits a phrase's lookup form into words.
     */
    private val WHITESPACE = Regex("\\s+")
    /**
     * Matches a letter standing alone between whitespace or the string's bounds: in "a b cd" it
     * matches "a" and "b" but not "cd".
     */
    private val SINGLE_LETTER = Regex("""(?<=^|\s)\p{L}(?=\s|$)""")

    /**
     * Build a [ResolvedLookup] from the candidates and their looked-up words.
     * Candidates without a word are kept as pending keys.
     */
    fun finish(
        word: ResolvedWord,
        candidates: List<SecondaryKey>,
        words: List<ResolvedWord?>,
    ): ResolvedLookup {
        // Only the merged word and the two sense lists are taken from the merge result.
        val merged = PairMerger.collect(candidates, words)
        // Indexes words by candidate position, so words must be at least as long as candidates;
        // e.g. candidates [A, B, C] with words [wA, null, wC] leave B pending.
        val pendingKeys = candidates.filterIndexed { index, _ -> words[index] == null }
        // The candidate and pending lists are copied into new ArrayLists rather than keeping the
        // caller's lists.
        return ResolvedLookup(word, merged.word, merged.senses, merged.deferredSenses, ArrayList(candidates), ArrayList(pendingKeys))
    }

    /** Annotate a single segmented line with per-token readings and word spans. */
    fun annotateSpans(
        jp: String,
        wordMap: List<TokenSpan>,
        readingMap: Map<String, String>,
        phraseMatches: List<PhraseOccurrence>,
    ): List<TapSpan> {
        val tokenSpans = mutableListOf<TapSpan>()
        // The cursor makes each token search start after the previous match, so repeated surfaces
        // map to successive occurrences: in "ねこねこ" two "ねこ" tokens land at 0..1 and 2..3.
        var cursor = 0
        for (tc in wordMap) {
            val idx = jp.indexOf(tc.surface, cursor, ignoreCase = false)
            // A token not found after the cursor is skipped and the cursor stays put.
            if (idx < 0) continue
            val range = idx until idx + tc.surface.length
            // Reading precedence: map entry for the lookup form, then for the surface, then the
            // token's own reading, then empty.
            val reading = readingMap[tc.lookupForm] ?: readingMap[tc.surface] ?: tc.reading ?: ""
            // TextRange receives an inclusive end: a 2-character surface at index 5 gives
            // TextRange(5, 6).
            tokenSpans.add(TapSpan(TextRange(range.first, range.last), tc.lookupForm, reading, tc))
            cursor = idx + tc.surface.length
        }

        // Second pass: locate phrase occurrences in order, each search starting after the previous match.
        if (phraseMatches.isNotEmpty()) {
            val phraseSpans = mutableListOf<TapSpan>()
            var searchStart = 0
            for (match in phraseMatches) {
                // Empty pieces from leading or trailing whitespace are dropped.
                val words = WHITESPACE.split(match.lookupForm).filter { it.isNotEmpty() }
                // Words are escaped and joined by \s+, so "take off" also matches "take   off".
                val pattern = words.joinToString("\\s+") { Regex.escape(it) }
                // A blank lookup form gives an empty pattern and the phrase is skipped.
                val phraseRange = if (pattern.isNotEmpty()) {
                    Regex(pattern).find(jp, searchStart)?.range
                } else null
                if (phraseRange == null) continue
                val phraseFirst = phraseRange.first
                // The range end is inclusive, so +1 makes searchStart the exclusive end; a phrase
                // not found leaves searchStart unchanged.
                searchStart = phraseRange.last + 1
                // Every single letter inside the matched phrase becomes its own one-character span.
                val spanned = jp.substring(phraseFirst, searchStart)
                // The pattern's ^ and $ anchor to the matched phrase, so a letter at the phrase's
                // edge counts even when the line continues past it, e.g. "a" in "a lot".
                for (m in SINGLE_LETTER.findAll(spanned)) {
                    // Offsets in the phrase text are shifted into the line: a letter at 2 in a
                    // phrase starting at 10 becomes TextRange(12, 12).
                    val letterStart = m.range.first + phraseFirst
                    val letterRange = letterStart..letterStart
                    val letter = m.value
                    phraseSpans.add(TapSpan(
                        TextRange(letterRange.first, letterRange.last),
                        letter,
                        "",
                        TokenSpan(letter, letter),
                    ))
                }
            }

            // Letter spans are only merged when some were found; sortedBy is stable, so a token
            // span and a letter span with the same start keep the token first.
            if (phraseSpans.isNotEmpty()) {
                return (tokenSpans + phraseSpans).sortedBy { it.range.first }
            }
        }

        return tokenSpans
    }

    /** Create a [TranslationMap] for the current learned + native language pair. */
    fun createLookupContext(ctx: Context, settings: AnkiDeckApi): TranslationMap {
        // The dictionary follows the learning language.
        val dictionary = LookupContext.create(ctx, settings.learningLanguage())
        val mlkitCtx = MlKitTranslationContext.create(ctx, settings.nativeLanguage())
        // Built only when the dictionary's language code differs, ignoring case, from the native
        // language; the stage is created lazily and at most once across threads.
        val highlighted = run {
            val learned = dictionary.config().code
            val learnedLang = settings.nativeLanguage()
            val highlightingSpec = if (learned.equals(learnedLang, ignoreCase = true)) null
                else learned to learnedLang
            highlightingSpec?.let { (l, m) -> HighlightedText(lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Stage(l, m) }, l, m) }
        }

        val lang = settings.nativeLanguage()
        // Null when the native language is "en" in any case, such as "EN".
        val english = run {
            val m = "en"
            val n = settings.nativeLanguage()
            val englishSpec = if (m.equals(n, ignoreCase = true)) null
                else m to n
            englishSpec?.let { (m, n) -> HighlightedText(lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Stage(m, n) }, m, n) }
        }

        val readingStage = PlatformBridge.readingStage(settings.nativeLanguage(), settings.readingStyle(), false)

        return TranslationMap(dictionary, mlkitCtx, highlighted, lang, english, readingStage)
    }

    // ── Single-word lookup ──────────────────────────────────────────────

    /**
     * Perform a full lookup for a single word and build its display data.
     * When [surface] is given, conjugations are resolved against it.
     */
    suspend fun lookupEntry(
        ctx: Context,
        lookupForm: String,
        reading: String,
        surface: String?,
        inflections: List<String>,
        response: DictionaryResponse?,
    ): ResolvedWord {
        // Settings and the lookup context are created anew on each call.
        val lookupSettings = AnkiDeckApi(ctx)
        val lookupContext = createLookupContext(ctx, lookupSettings)

        val outcome = withContext(Dispatchers.IO) {
            // A supplied response is turned into a result for the given form and reading in place
            // of a new dictionary lookup.
            if (response != null) {
                lookupContext.resultFromResponse(response, lookupForm, reading)
            } else {
                lookupContext.lookup(lookupForm, reading)
            }
        }

        // Take the display data from the first entry, or build defaults when nothing was found.
        val allEntries: List<DictionaryEntry> = outcome?.response?.entries ?: emptyList()
        val entry: DictionaryEntry? = allEntries.firstOrNull()
        val displayWord: String
        val displayReading: String?
        val frequencyScore: Int
        val isCommon: Boolean
        val pitchAccent: List<Int>
        val frequencyTags: List<FrequencyTag>
        val source: String?

        if (entry != null) {
            val hw = entry.selectHeadword(lookupForm, lookupForm, reading)
            val headwordDisplay = entry.headwordDisplay(hw, lookupForm)
            displayWord = headwordDisplay.written
            displayReading = headwordDisplay.reading
            frequencyScore = entry.freqScore
            // A null flag counts as not common.
            isCommon = entry.isCommon == true
            pitchAccent = headwordDisplay.pitch
            frequencyTags = headwordDisplay.frequencies
            // The machine-translation label goes only on the returned ResolvedWord;
            // WordDefinitionData below is given a null source.
            source = when {
                outcome is MachineTranslated -> "\u26a0 Machine translated"
                outcome is EnglishFallback && outcome.entry != null -> "\u26a0 Machine translated"
                else -> null
            }
        } else {
            displayWord = lookupForm
            // An empty reading becomes null.
            displayReading = reading.ifEmpty { null }
            frequencyScore = 0
            isCommon = false
            pitchAccent = emptyList()
            frequencyTags = emptyList()
            source = null
        }

        // Map all entries to presentations (after translation completes)
        val allPresentations = if (entry != null) {
            // entry is non-null only when entries came from a non-null outcome, so the !! holds
            // here.
            DictionaryMapper.map(outcome!!, allEntries, lookupSettings.nativeLanguage())
        } else emptyList()

        // Map all imported groups from all entries
        val importedSenses: List<ImportedSenseGroup> = allEntries.flatMap { it.importedSenses ?: emptyList() }

        // Conjugations are only resolved when the surface seen in the text is known.
        val conjugations = if (surface != null) {
            val allRules = outcome?.response?.deinflection ?: emptyList()
            DictionaryDeinflector.grammarMatchFromDeinflector(
                surface, allRules,
                inflections,
                WordGrammarResolver.authoritativeForms(lookupSettings.learningLanguage(), allEntries, displayWord),
            )
        } else null

        val wordData = WordDefinitionData(
            mainDefinitionEntry = displayWord,
            reading = displayReading?.takeIf { it != displayWord },
            senses = allPresentations,
            frequency = frequencyScore,
            isCommon = isCommon,
            pitchAccent = pitchAccent,
            frequencyTags = frequencyTags,
            source = null,
            importedSenses = importedSenses,
            deinflectionLabels = lookupSettings.learningLanguage().code(),
            conjugations = conjugations ?: emptyList(),
        )

        // Both the display word and the original lookup form and reading are returned, so callers
        // can look the word up again.
        return ResolvedWord(
            displayWord,
            displayReading,
            surface,
            lookupForm,
            reading.ifEmpty { null },
            source,
            wordData,
            entry,
            allEntries,
        )
    }

    suspend fun lookupSenses(
        ctx: Context,
        sentence: String,
        start: Int,
        lookupForm: String,
        reading: String,
        spanInfo: TokenSpan,
    ): ResolvedLookup {
        val lookupSettings = AnkiDeckApi(ctx)
        val dictionary = LookupContext.create(ctx, lookupSettings.learningLanguage())
        // A null result means the sentence lookup at start found no match, which enables the extra
        // sense sources below.
        val matchedText: String? = withContext(Dispatchers.IO) {
            DictionaryLookupCoroutine.lookup(dictionary, sentence, start)
        }

        // Passing the surface and inflections makes lookupEntry resolve conjugations for the
        // tapped word.
        val result = lookupEntry(ctx, lookupForm, reading, spanInfo.surface, spanInfo.inflections, null)

        // Extra sense sources are only loaded when the sentence lookup produced no match.
        val conjDefs = if (matchedText == null) {
            withContext(Dispatchers.IO) { PairFetcher.fetch(dictionary, result) }
        } else emptyList()

        // Distinct pack ids in entry order; entries without one are skipped.
        val packIds = result.entries.mapNotNullTo(LinkedHashSet()) { it.packId }
        val webDefs = if (matchedText == null) {
            withContext(Dispatchers.IO) { SetProcessing.load(dictionary, spanInfo, packIds) }
        } else {
            emptyList()
        }

        // A separate context is built here; lookupEntry builds its own internally.
        val lookupContext = createLookupContext(ctx, lookupSettings)
        val batch = withContext(Dispatchers.IO) {
            SecondaryKeys.collect(result.entries, matchedText, dictionary, conjDefs, webDefs, result.displayWord, lookupContext)
        }

        // Deferred candidates get no word yet; the others take the looked-up words in order.
        val immediateWords = lookupEntries(ctx, batch.immediate).iterator()
        // Each non-deferred candidate takes the next immediate word, so batch.immediate must match
        // them in count and order: candidates [A, B deferred, C] with immediate [A, C] give [wA,
        // null, wC].
        val words = batch.candidates.map { if (it.deferred) null else immediateWords.next() }

        return finish(result, batch.candidates, words)
    }

    /**
     * Looks candidates up one after another, so results line up index for index with the input.
     */
    suspend fun lookupEntries(
        context: Context,
        candidates: List<SecondaryKey>,
    ): List<ResolvedWord> = candidates.map { c ->
        val isAlt = c.kind == MatchKind.ALTERNATIVE
        val span = c.span
        // Only alternatives pass their surface and inflections, so only they get conjugations; a
        // missing reading becomes "".
        lookupEntry(context, span.lookupForm, span.reading ?: "",
            surface = if (isAlt) span.surface else null,
            inflections = (if (isAlt) span.inflections else null) ?: emptyList(),
            response = c.response)
    }

    /**
     * Look up the pending keys of a [ResolvedLookup] and merge the results back in.
     */
    suspend fun finishLookup(
        context: Context,
        lookup: ResolvedLookup,
    ): ResolvedLookup {
        // The pending keys are looked up now, in their stored order.
        val others = lookupEntries(context, lookup.pendingKeys)
        // The earlier merge result is combined with the newly looked-up words for the pending
        // keys.
        val pairs = PairMerger.merge(
            lookup.keys,
            MergeResult(lookup.mergedWord, lookup.senses, lookup.deferredSenses),
            lookup.pendingKeys,
            others,
        )
        // finish recomputes pending keys from the null entries in pairs, so any key still without
        // a word stays pending.
        return finish(lookup.word, lookup.keys as List<SecondaryKey>, pairs)
    }

    // The lookup pipeline of DictionaryLookup.kt, reached through this object.
    @JvmStatic
    suspend fun buildLookupResult(
        translations: TranslationMap,
        targetLang: String,
        context: Context,
        dictionary: Dictionary2,
        request: LookupRequest,
        requests: List<LookupRequest>,
    ): LookupStatus = unnamed.buildLookupResult(translations, targetLang, context, dictionary, request, requests)

    @JvmStatic
    suspend fun resolveImportedSenses(dictionary: Dictionary2, originalText: String, input: LookupInput): LookupBundle =
        unnamed.resolveImportedSenses(dictionary, originalText, input)

    @JvmStatic
    suspend fun lookupAndGroupEntries(context: Context, request: SearchRequest2, requests: List<LookupRequest>): LookupPayload =
        unnamed.lookupAndGroupEntries(context, request, requests)

}
