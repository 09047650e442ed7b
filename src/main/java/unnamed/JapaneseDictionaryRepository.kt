/*
 * Handles Japanese text for the TextSegmenter contract by combining a SQLite dictionary, a shared
 * Sudachi tokenizer, MorphAnalyzer and a bundled-data engine. Construction points the shared
 * tokenizer at the Japanese pack directory, and loadDictionary then checks the install, opens the
 * database and warms up the tokenizer. tokenize caches full-mode results and runs applyReadings to
 * attach pitch accents. resolveOverride reprocesses text and lets postProcess splice a user
 * reading into the matching sense. extractLetterWords covers tokens with dictionary phrases, fills
 * gaps with single tokens and asks matchSegments to split a reading across them. close clears both
 * caches and releases the tokenizer and database.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.KanjiDetail
import com.lorvirix.model.selectHeadword
import java.io.File
import kotlin.concurrent.write
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JapaneseDictionaryRepository(private val context: Context) : TextSegmenter {

    override val settings = LanguageProfiles.getProfile(SourceLanguage.JA)

    /**
     * Dictionary helper obtained through getInstance for this context; the lookup, phrase, reading
     * and kanji queries below go through it.
     */
    internal val database = DictionaryHelper.getInstance(context)

    /**
     * Engine used in this class for bundled pack entries, kanji data, kanji frequencies and pitch
     * lookups.
     */
    internal val engine: MultiTypeHolder = MultiTypeHolder(context, SourceLanguage.JA.getEngineType(), 12, false)

    init {
        // Pack directory is noBackupFilesDir/langpacks/<Japanese pack id>, normalized before it is
        // handed to the tokenizer.
        val packDir = PathUtils.normalize(
            File(File(context.applicationContext.noBackupFilesDir, "langpacks"), SourceLanguage.JA.langPack().id)
        )
        // Point the shared tokenizer at this pack and drop any tokenizer opened for another one.
        SudachiTokenizer.lock.write {
            SudachiTokenizer.dictionaryDir = packDir
            SudachiTokenizer.tokenizer?.close()
            SudachiTokenizer.tokenizer = null
        }
    }

    /**
     * Holds full-mode tokenize results; tokenize reads and writes it, and close clears it under
     * its own lock.
     */
    private val resultCache = ViewCoordinator(11)

    /**
     * Per-headword reading cache, exposed as readingCache and cleared by close.
     */
    private val entryCache = TypedHolder(1024, 3)

    /** [entryCache]: the readings looked up per headword and form, stamped with the generation. */
    internal val readingCache: TypedHolder get() = entryCache

    /** The generation the caches stamp their entries with. */
    internal val dictionaryGeneration: AtomicInteger get() = CacheGeneration.current

    /**
     * Runs word-level processing and keeps only senses with a lemma, so the non-null assertion in
     * the map cannot fail.
     */
    override suspend fun fetchEntries(text: String): List<TokenSpan> {
        val tokenInfo = process(text, SplitMode.WORDS)
        return tokenInfo.senses
            .filter { it.lemma != null }
            .map { TokenSpan(it.surface, it.lemma!!, it.lemmaReading, it.details) }
    }

    override suspend fun readCache(word: String, lastChar: Int): List<TokenSpan> {
        val results = database.fetchKanjiLookup(word, lastChar)
        return results.map { TokenSpan(it.word, it.surface, it.senseId) }
    }

    /**
     * Distinct base forms from the morphological analysis are passed to the engine with the stored
     * JSON, so an inflected word is enriched with data for its dictionary forms too.
     */
    override suspend fun lookup(word: String, roundPath: String): DictionaryResponse? {
        val json = database.lookupEntries(word, roundPath)
        val baseForms = MorphAnalyzer.analyze(word).map { it.baseForm }.distinct()

        return engine.enrichWithLookups(json, word, roundPath, baseForms, emptySet())
    }

    /**
     * Produces one detail per distinct kanji of word, in order of first appearance; kanji for
     * which loadKanjiDetail finds no meanings are skipped.
     */
    override suspend fun lookupReadings(
        word: String,
        reading: String,
        context: String
    ): List<KanjiDetail> {
        return buildList {
            for (char in kanjiCharacters(word)) {
                loadKanjiDetail(char, context)?.let { add(it) }
            }
        }
    }

    /** A phrase or leftover token of a text, from token [start], and whether it is a content word. */
    private data class PhraseCandidate(
        val start: Int,
        val text: String,
        val lemma: String,
        val reading: String?,
        val contentWord: Boolean,
    )

    /** The kanji of [word], each once, in order. */
    private fun kanjiCharacters(word: String): List<Char> =
        word.filter { SentenceFurigana.isKanji(it) }.toList().distinct()

    /**
     * Each alternative keeps the original surface and takes its lemma, reading and sense from the
     * database row.
     */
    override suspend fun lookupAlternatives(word: TokenSpan, segments: Set<String>): List<TokenSpan> {
        return database.findAlternatives(word.surface, word.lemma, word.details, segments).map {
            TokenSpan(word.surface, it.word, it.surface, it.senseId)
        }
    }

    /**
     * Runs full processing on the Default dispatcher and applies the override to that fresh
     * result.
     */
    override suspend fun resolveOverride(text: String, readingOverride: ReadingOverride): AnnotationInfo {
        return withContext(Dispatchers.Default) {
            postProcess(process(text, SplitMode.FULL), readingOverride)
        }
    }

    /**
     * Inflects replacement like surface inflects lemma. Example: surface 食べた, lemma 食べる,
     * replacement 調べる: the shared prefix 食べ leaves endings る and た, so the candidate is 調べた,
     * returned only if one of its analyses has base form 調べる, the lemma's part-of-speech category
     * and a conjugation type seen among the surface's analyses of 食べる.
     */
    override suspend fun normalize(surface: String, lemma: String, reading: String, replacement: String): String? {
        val response = database.lookupEntries(lemma, reading)
        val entry = response?.entries?.firstOrNull()
        val senses = entry?.senses ?: emptyList()
        val partsOfSpeech = senses.flatMap { it.partsOfSpeech }
        val category = MorphAnalyzer.posCategory(partsOfSpeech)

        // An uninflected surface needs no change, so the replacement is returned as is.
        if (surface == lemma) return replacement
        // Kana-only surfaces need no conjugation.
        if (surface.all { it in '\u3040'..'\u30ff' }) return surface

        val prefixLength = surface.commonPrefixWith(lemma).length
        // With no shared prefix the inflected ending cannot be located.
        if (prefixLength == 0) return null
        val lemmaEnding = lemma.substring(prefixLength)
        val surfaceEnding = surface.substring(prefixLength)
        // Both endings must be kana (U+3040 to U+30FF) and the replacement must end with the
        // lemma's ending, or the swap cannot be made.
        if (!lemmaEnding.all { it in '\u3040'..'\u30ff' }) return null
        if (!surfaceEnding.all { it in '\u3040'..'\u30ff' }) return null
        if (!replacement.endsWith(lemmaEnding)) return null

        // Give the replacement the same inflected ending as the surface.
        val conjugated = replacement.dropLast(lemmaEnding.length) + surfaceEnding
        // Conjugation types are taken only from analyses of the surface that lead back to this
        // lemma in the same category.
        val conjugationTypes = MorphAnalyzer.analyze(surface)
            .filter { it.baseForm == lemma && MorphAnalyzer.matchesCategory(it, category) }
            .mapTo(HashSet()) { it.conjugationType }
        val analyses = MorphAnalyzer.analyze(conjugated)
        if (analyses.isEmpty()) return null
        for (analysis in analyses) {
            if (analysis.baseForm == replacement && MorphAnalyzer.matchesCategory(analysis, category) &&
                conjugationTypes.contains(analysis.conjugationType)
            ) {
                return conjugated
            }
        }
        return null
    }

    /**
     * Checks run in order: pack installed, database opened, tokenizer warmed up on a sample; the
     * first failure is returned as its status.
     */
    override suspend fun loadDictionary(): DictionaryStatus {
        if (!LangPacks.isInstalled(context, SourceLanguage.JA)) return DictionaryNotInstalled
        val db: SQLiteDatabase? = database.open()
        if (db == null) return DictionaryOpenFailed("JA dict.sqlite failed to open")
        // Any exception from the warm-up becomes a failure status carrying its message, or
        // "unknown" when it has none.
        runCatching { SudachiTokenizer.warmUp(null, "テスト") }
            .exceptionOrNull()
            ?.let { t -> return TokenizerWarmUpFailed("Sudachi warm-up failed: ${t.message ?: "unknown"}") }
        return DictionaryReady
    }

    /**
     * Splits word into sub-terms containing kanji; a word yielding fewer than two tokens has
     * nothing to split.
     */
    override suspend fun extractLetterWords(word: String, lenient: Boolean, context: String?): List<TokenSpan> {
        val tokens = withContext(Dispatchers.Default) { SudachiTokenizer.tokens(word) }
        if (tokens.size < 2) return emptyList()

        val packs = engine.enabledPacks()
        val phrases = database.findPhrases(tokens, false, packs, setOf(word), true) ?: emptyList()

        val spans = ArrayList<PhraseCandidate>()
        val covered = BooleanArray(tokens.size)
        for (phrase in phrases) {
            // Phrase end is clamped to the token count so a phrase running past the tokens cannot
            // index out of range.
            val end = minOf(phrase.start + phrase.length, tokens.size)
            for (index in phrase.start until end) {
                covered[index] = true
            }
            // A phrase is a content word only when it spans at least one token and every spanned
            // token is a content word.
            val contentWord = phrase.start < end &&
                (phrase.start until end).all { tokens[it].pos.isContentWord() }
            spans.add(PhraseCandidate(phrase.start, phrase.text, phrase.lemma, phrase.reading, contentWord))
        }
        tokens.forEachIndexed { index, token ->
            if (!covered[index]) {
                // Katakana to hiragana: subtracting 0x60 maps U+30A1 to U+3041, and likewise up to
                // U+30F6; other characters pass through.
                val hiragana = token.reading?.let { kanaStr ->
                    kanaStr.map { c ->
                        if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c
                    }.joinToString("")
                }
                spans.add(PhraseCandidate(index, token.surface, token.lemma, hiragana, token.pos.isContentWord()))
            }
        }

        // Unless lenient, a text without content words only counts if every part is a kanji or katakana word.
        val rejected = !lenient && spans.none { it.contentWord } && spans.any { span ->
            val text = span.text
            // A span passes if it has two or more characters and contains kanji or is all
            // katakana-block characters with at least one letter in U+30A1 to U+30FA, so a string
            // of only ー does not pass.
            !span.contentWord && !(text.length >= 2 && (KanaUtils.hasKanji(text) ||
                (text.all { it in '\u30a0'..'\u30ff' } && text.any { it in '\u30a1'..'\u30fa' })))
        }
        // Sorting by start interleaves phrases and leftover tokens in text order, which
        // matchSegments needs and which keeps reading indexes aligned with candidates.
        val candidates = if (rejected) emptyList() else spans.sortedBy { it.start }
        if (candidates.isEmpty()) return emptyList()

        val pairs = ArrayList<Pair<String, String>>(candidates.size)
        for (candidate in candidates) {
            pairs.add(Pair(candidate.text, candidate.lemma))
        }
        // The context argument is used as the full reading to split across the candidates.
        val readings = matchSegments(pairs, word, context)

        // Only kanji-bearing parts that differ from the whole word are kept; an aligned reading
        // wins over the candidate's own.
        val terms = candidates.mapIndexedNotNull { index, candidate ->
            if (KanaUtils.hasKanji(candidate.text) && candidate.lemma != word && candidate.text != word) {
                TokenSpan(candidate.text, candidate.lemma, readings?.get(index) ?: candidate.reading)
            } else null
        }
        // Duplicate lemmas are dropped, keeping the first in text order.
        val seen = HashSet<String>()
        return terms.filter { seen.add(it.lemma) }
    }

    /**
     * Exactly one sense whose surface equals the override word gets the override's meaning,
     * reading and aligned furigana, and loses its pitch accents. With several such senses nothing
     * changes. With none, a single sense containing the word once is split into up to three senses
     * around it.
     */
    override fun postProcess(response: AnnotationInfo, word: ReadingOverride): AnnotationInfo {
        val reading = word.reading
        val lookupForm = word.word
        val senses = response.senses

        // Only senses with a non-negative index are matched or split.
        val matchCount = senses.count { r -> r.index >= 0 && r.surface == lookupForm }
        if (matchCount == 1) {
            val updatedSenses = senses.map { r ->
                if (r.index >= 0 && r.surface == lookupForm) {
                    // A reading equal to the surface needs no furigana, so one plain segment is
                    // used.
                    val headwords = if (reading == r.surface) {
                        listOf(SenseReading(r.surface, null))
                    } else {
                        ReadingGenerator.align(r.surface, reading)
                            .map { part -> SenseReading(part.text, part.reading) }
                    }
                    r.copy(meaning = word.meaning, reading = reading, headwords = headwords, pitchAccents = emptyList())
                } else r
            }
            return response.copy(senses = updatedSenses)
        }
        if (matchCount != 0) return response

        // An empty word would be contained in every surface, so it is rejected here.
        if (lookupForm.isEmpty()) return response
        val candidates = senses.filter { r ->
            r.index >= 0 && r.surface.contains(lookupForm)
        }
        if (candidates.size != 1) return response

        val above = candidates[0]
        val surface = above.surface
        val matchPos = surface.indexOf(lookupForm)
        // A second occurrence makes the split position ambiguous.
        if (surface.indexOf(lookupForm, matchPos + 1) >= 0) return response
        val lastIdx = matchPos + lookupForm.length

        val prefix = mutableListOf<SenseReading>()
        val mid = mutableListOf<SenseReading>()
        val suffix = mutableListOf<SenseReading>()
        var cursor = 0
        val splits = run {
            for (headword in above.headwords) {
                val segEnd = cursor + headword.text.length
                // A match boundary inside a segment with furigana cannot be split.
                if (headword.reading != null) {
                    // A boundary at a segment's first character is allowed; one strictly inside a
                    // segment with furigana aborts, e.g. match at 1 inside 漢字 read かんじ starting at
                    // 0.
                    val innerStart = cursor + 1
                    if ((innerStart <= matchPos && matchPos < segEnd) ||
                        (innerStart <= lastIdx && lastIdx < segEnd)
                    ) return response
                }
                // Each headword segment is offered to all three lists with its range clipped to
                // before, inside and after the match.
                SegmentFactory.addSegment(cursor, segEnd, headword, cursor, minOf(segEnd, matchPos), prefix)
                SegmentFactory.addSegment(cursor, segEnd, headword, maxOf(cursor, matchPos), minOf(segEnd, lastIdx), mid)
                SegmentFactory.addSegment(cursor, segEnd, headword, maxOf(cursor, lastIdx), segEnd, suffix)
                cursor = segEnd
            }
            // The split is used only if the headwords cover the whole surface and the match
            // received segments; otherwise the response is returned unchanged.
            if (cursor == surface.length && mid.isNotEmpty()) Triple(prefix, mid, suffix) else null
        } ?: return response

        val (pre, inner, post) = splits

        val senseReading = above.reading
        if (senseReading != null) {
            // Katakana to hiragana
            val normalizedKana = senseReading.map { c ->
                if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c
            }.joinToString("")
            // Segments without furigana read as their own text, so the joined readings must equal
            // the sense's reading in hiragana.
            val segmentReading = (pre + inner + post).joinToString("") { it.reading ?: it.text }
            if (normalizedKana != segmentReading) return response
        }

        // The matched part is created at matchPos with the flag set; prefix and suffix parts start
        // at 0 and lastIdx.
        val inferredSegments = buildList {
            if (pre.isNotEmpty()) add(SegmentFactory.createSegment(senseReading, above, word, 0, pre, false))
            add(SegmentFactory.createSegment(senseReading, above, word, matchPos, inner, true))
            if (post.isNotEmpty()) add(SegmentFactory.createSegment(senseReading, above, word, lastIdx, post, false))
        }

        // Identity comparison replaces only the chosen sense, even if another sense is equal to
        // it.
        val newResults = senses.flatMap { r -> if (r === above) inferredSegments else listOf(r) }
        return response.copy(senses = newResults)
    }

    /**
     * Returns one reading per segment, or null when there is no reading, the word has no kanji, or
     * the alignment fails.
     */
    suspend fun matchSegments(
        segments: ArrayList<Pair<String, String>>,
        word: String,
        reading: String?
    ): List<String?>? {
        if (reading == null || reading.isBlank() || !KanaUtils.hasKanji(word)) return null

        // Lemmas of kanji segments are collected once, in first-seen order, for a single database
        // query.
        val lemmas = segments.filter { KanaUtils.hasKanji(it.first) }
            .map { it.second }.toCollection(LinkedHashSet())

        val readingsByLemma = database.kanjiReadings(lemmas)

        // Build alignment units; kana segments read as themselves in hiragana.
        val entries = segments.map { (text, lemma) ->
            val possibleReadings = if (!KanaUtils.hasKanji(text)) {
                val kana = text.map { c ->
                    if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c
                }.joinToString("")
                setOf(kana)
            } else {
                // A kanji segment with no known readings gets a null set rather than an empty one.
                readingsByLemma[lemma]?.takeIf { it.isNotEmpty() }
            }
            AlignUnit(possibleReadings, text, lemma)
        }

        val normalizedReading = reading.map { c ->
            if (c.code in 0x30A1..0x30F6) (c.code - 0x60).toChar() else c
        }.joinToString("")

        if (entries.isEmpty() || normalizedReading.isEmpty()) return null

        val result = arrayOfNulls<String>(entries.size)

        // Matching starts at the first unit and the start of the hiragana reading, filling result
        // slot by slot.
        val success = SegmentMatcher.match(entries, normalizedReading, result, 0, 0)

        return if (success) result.asList() else null
    }

    /**
     * Only full-mode results are cached; other modes always run the tokenizer.
     */
    override suspend fun tokenize(word: String, mode: SplitMode): AnnotationInfo {
        if (mode == SplitMode.FULL) {
            (resultCache.cache.get(word) as AnnotationInfo?)?.let { return it }
        }

        val result = withContext(Dispatchers.Default) {
            // Tokenizing runs on the Default dispatcher and pitch accents are added before
            // caching.
            applyReadings(this@JapaneseDictionaryRepository, tokenizeAndAnnotate(word, mode))
        }

        if (mode == SplitMode.FULL) {
            resultCache.cache.put(result.kind, result.text, result)
        }
        return result
    }

    /**
     * Bundled meanings win when non-empty, otherwise database meanings are used, with "en" as
     * language when no database detail exists; no meanings at all gives null.
     */
    suspend fun loadKanjiDetail(kanji: Char, context: String): KanjiDetail? {
        val dbDetail = database.loadKanjiDetail(kanji, context)
        val bundled = engine.lookupKanji(kanji)

        val meanings: List<String>
        val meaningsLang: String
        if (bundled != null && bundled.meanings.isNotEmpty()) {
            meanings = bundled.meanings
            meaningsLang = bundled.meaningsLang
        } else {
            meanings = dbDetail?.meanings ?: emptyList()
            meaningsLang = dbDetail?.meaningsLang ?: "en"
        }
        if (meanings.isEmpty()) return null

        // Combined readings take the place of separate ON and kun lists.
        val combined = bundled?.combinedReadings ?: emptyList()
        // ON and kun lists come from bundled data if non-empty, else from the database, else
        // empty; JLPT, grade and stroke count default to 0 without database detail.
        val onReadings = if (combined.isNotEmpty()) emptyList()
            else bundled?.onReadings?.takeIf { it.isNotEmpty() } ?: dbDetail?.onReadings ?: emptyList()
        val kunReadings = if (combined.isNotEmpty()) emptyList()
            else bundled?.kunReadings?.takeIf { it.isNotEmpty() } ?: dbDetail?.kunReadings ?: emptyList()

        return KanjiDetail(
            kanji = kanji, meanings = meanings, meaningsLang = meaningsLang,
            onReadings = onReadings, kunReadings = kunReadings,
            jlpt = dbDetail?.jlpt ?: 0, grade = dbDetail?.grade ?: 0,
            strokeCount = dbDetail?.strokeCount ?: 0,
            frequency = engine.lookupKanjiFrequency(kanji) as List<FrequencyTag>,
            combinedReadings = combined)
    }

    /**
     * Each cache is cleared under its own lock, then the tokenizer is closed and the database
     * handle is closed and dropped.
     */
    override fun close() {
        val results = resultCache.cache
        synchronized(results) {
            results.map.clear()
        }
        synchronized(entryCache) {
            entryCache.map.clear()
        }
        SudachiTokenizer.close()
        database.sqlite?.close()
        database.sqlite = null
    }

    companion object {
        /**
         * Requests pitch for senses whose surface equals the lemma and that have a reading and one
         * headword covering the whole surface with a reading; pairs are deduplicated before the
         * engine call.
         */
        suspend fun applyReadings(jd: JapaneseDictionaryRepository, response: AnnotationInfo): AnnotationInfo {
            // Only kana-identical words with a single plain segment get pitch data.
            val reqWords = response.senses.filter { r ->
                val lemma = r.lemma
                lemma != null && r.surface == lemma && r.reading != null && r.headwords.size == 1 &&
                    r.headwords[0].text == r.surface && r.headwords[0].reading != null
            }.map { r ->
                Pair(r.surface, r.reading!!)
            }

            val uniqueWords = reqWords.distinct()

            if (uniqueWords.isEmpty()) return response

            val readingsMap = jd.engine.lookupPitch(uniqueWords)

            if (readingsMap.isEmpty()) return response

            val updatedResults = response.senses.map { r ->
                val reading = r.reading
                // Pitch is matched by surface and reading, so any sense sharing a requested pair
                // receives it; empty results leave the sense unchanged.
                val pitchAccents = if (reading != null) readingsMap[Pair(r.surface, reading)] else null
                if (pitchAccents != null && pitchAccents.isNotEmpty()) {
                    r.copy(pitchAccents = pitchAccents)
                } else {
                    r
                }
            }
            return response.copy(senses = updatedResults)
        }

        /**
         * Tries the first database entry, then the first entry from a full lookup, and returns all
         * nulls when both fail.
         */
        suspend fun resolveWordDisplay(jd: JapaneseDictionaryRepository, tokenInfo: TokenInfo): WordResolution {
            val entry = jd.database.lookupFirstEntry(tokenInfo.surface, tokenInfo.reading)
                ?: jd.lookup(tokenInfo.surface, tokenInfo.reading)?.entries?.firstOrNull()
                ?: return WordResolution(null, null, null)
            val packId = entry.packId
            // A pack id makes a pack reference; otherwise the surface and first headword reading
            // identify the entry.
            val entryRef: EntryRef = if (packId != null) {
                PackEntryRef(packId.toLong())
            } else {
                HeadwordRef(tokenInfo.surface, entry.headwords.firstOrNull()?.reading)
            }
            val headword = entry.selectHeadword(tokenInfo.surface, tokenInfo.surface, tokenInfo.reading)
            val wordReading = headword?.reading
            // Shows the written form, falling back to the reading when the headword has none.
            val wordDisplay = headword?.written ?: headword?.reading
            return WordResolution(entryRef, wordReading, wordDisplay)
        }
    }
}
