/*
 * Segments Chinese text with HanLP and looks words and single characters up in a shared
 * DictionaryDatabase, passing results through a DictionaryEngine for glossing. Traditional text
 * goes through HanLP's traditional tokenizer. Each token gets tone-marked pinyin per character in
 * FULL mode, plus a word reading wherever several dictionary readings exist and the text's context
 * selects a non-default one. FULL-mode results are kept in a SubstringCache, which close() clears
 * before closing the database handle. loadDictionary checks the language pack, warms HanLP, then
 * opens and preloads the database, returning the first failure state it meets.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteClosable
import com.hankcs.hanlp.HanLP
import com.hankcs.hanlp.dictionary.py.Pinyin
import com.hankcs.hanlp.tokenizer.TraditionalChineseTokenizer
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.HanziDetail
import com.lorvirix.model.HanziEntry
import com.lorvirix.model.ImportedKanji
import java.io.File
import java.text.Normalizer
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Segment as CharReading
import unnamed.TextToken as Token

class ZhDictionaryRepository(
    private val context: Context,
    private val language: Language
) : TextSegmenter {

    private val config = LanguageProfiles.getProfile(language)

    /**
     * The instance is read once without the lock and checked again inside it, so concurrent
     * constructions share one DictionaryDatabase; it is built from the application context.
     */
    private val db: DictionaryDatabase = DictionaryDatabase.instance ?: synchronized(DictionaryDatabase.lock) {
        DictionaryDatabase.instance
            ?: DictionaryDatabase(context.applicationContext).also { DictionaryDatabase.instance = it }
    }

    /**
     * Engine used below to gloss lookup responses, supply an extra word resolver, and provide
     * imported character meanings and frequencies.
     */
    private val yHelper = DictionaryEngine(
        context, language.code, 12, false
    )

    init {
        // HanLP reads its data from the installed language pack when one is present.
        val langpackDir = File(File(context.applicationContext.noBackupFilesDir, "langpacks"), language.langpack.id).normalize()
        // HanLP.Config.IOAdapter is process-wide static state, so setting it here affects every
        // HanLP call; without the pack directory the current adapter is left in place.
        if (langpackDir.isDirectory) {
            HanLP.Config.IOAdapter = LangpackIOAdapter(langpackDir)
        }
    }

    private val substringsZh = SubstringCache(11)

    override val settings: ScriptInfo get() = config

    /**
     * With no local hit, glossEntry receives a null response, a null reading and an empty
     * exclusion set.
     */
    override suspend fun lookup(word: String, reading: String): DictionaryResponse? {
        val includeReadings = config.includeReadingsInLookup
        val local = withContext(Dispatchers.IO) { db.lookup(word, includeReadings, reading) }
        // A reading match pins the gloss to the first headword's reading;
        // otherwise the lookup's exclusions are handed on.
        val (glossReading: String?, excluded: Set<String>) = when {
            local == null -> Pair(null, emptySet())
            local.matchedByReading -> Pair(local.response.entries.first().headwords.first().reading, emptySet())
            else -> Pair(null, local.excluded)
        }
        val response: DictionaryResponse? = local?.response
        return yHelper.glossEntry(response, word, glossReading, emptyList(), excluded)
    }

    override suspend fun tokenize(
        text: String,
        mode: TokenizeMode
    ): TokenizeResult {
        // Only FULL mode reads or writes the cache; other modes are recomputed on every call.
        if (mode == TokenizeMode.FULL) {
            (substringsZh.store.get(text) as TokenizeResult?)?.let { return it }
        }
        val result = withContext(Dispatchers.Default) {
            // Per-character pinyin is computed only in FULL mode for text with some non-ASCII
            // character; a conversion failure leaves it null, so tokens then carry no
            // per-character marks, while cancellation is rethrown.
            val pinyins = if (mode == TokenizeMode.FULL && hasNonAscii(text)) {
                try {
                    HanLP.convertToPinyinList(text)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // HanLP's dictionaries are simplified: traditional text is segmented through its simplified form.
            val terms = if (language == Language.ZH_HANT) TraditionalChineseTokenizer.segment(text) else HanLP.segment(text)
            // Word readings are resolved in every mode, not only FULL.
            val wordReadings = resolveWordPinyin(terms.mapTo(ArrayList()) { it.word }, text)
            var cursor = 0
            // Tokens are placed by searching each term from the previous token's end, e.g. "我爱你"
            // split as "我","爱你" gives spans 0..1 and 1..3; an unfound term starts at the cursor
            // and its end is clamped to the text length.
            val tokens = terms.map { term ->
                val found = text.indexOf(term.word, cursor)
                val start = if (found >= 0) found else cursor
                val end = minOf(start + term.word.length, text.length)
                cursor = end
                buildToken(text, start, end, pinyins, term.word, term.nature?.toString(), wordReadings[term.word])
            }
            TokenizeResult(text = text, senses = tokens)
        }
        if (mode == TokenizeMode.FULL) substringsZh.store.put(result.contextKey, result.text, result)
        return result
    }

    override fun close() {
        val store = substringsZh.store
        // The cache map is cleared while holding the store's lock; the handle is then closed and
        // the reference nulled.
        synchronized(store) {
            store.map.clear()
        }
        val handle: SQLiteClosable? = db.database
        handle?.close()
        db.database = null
    }

    override suspend fun lookupReadings(
        surface: String,
        featureReading: String,
        featurePron: String
    ): List<HanziDetail> {
        // Readings are aligned to characters by position only when the surface
        // has no kana and the reading splits into exactly one part per character.
        val positional: Map<Char, List<String>> =
            if (featureReading == null || surface.any { KanaUtils.isKana(it) }) emptyMap() else {
                val parts = featureReading.trim().split(' ')
                if (parts.size == surface.length) {
                    surface.withIndex().groupBy({ it.value }, { parts[it.index] })
                        .mapValues { (_, v) -> v.distinct() }
                } else emptyMap()
            }
        // Characters for which buildHanziInfo finds no meanings are dropped.
        return TextChars.of(surface).mapNotNull { ch -> buildHanziInfo(ch, positional[ch].orEmpty()) }
    }

    override suspend fun lookupAlternatives(span: TokenSpan, excludedIds: Set<String>): List<TokenSpan> {
        val queryPosForm = span.surface
        val includeReadings = config.includeReadingsInLookup
        val allSurfaces = withContext(Dispatchers.IO) {
            db.lookupEntriesFor(queryPosForm, includeReadings)
        }
        // An entry is hidden when the id of its first sense is among the excluded ids.
        return allSurfaces
            .filter { it.senses.first().id.toString() !in excludedIds }
            .map { TokenSpan(8, it.headword, it.headword, it.pinyin) }
    }

    override suspend fun extractLetterWords(text: String, doCollocation: Boolean, originalText: String?): List<TokenSpan> {
        // Failure to resolve kept words degrades to an empty set, so segmentation proceeds without
        // them; cancellation is still rethrown.
        val kept = try {
            resolveKeptLetterWords(LetterWords.candidates(listOf(text)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: emptySet()
        // Texts shorter than two characters or containing kana produce nothing.
        if (text.length < 2 || text.any { KanaUtils.isKana(it) }) return emptyList()
        // Reading parts are used only when there is exactly one per character of text.
        val parts = originalText?.trim()?.split(' ')?.takeIf { it.size == text.length }
        val words = LinkedHashMap<String, String?>()
        var offset = 0
        // Offset tracks each segment's start, so a word at offset 2 of length 3 takes parts 2 to 4
        // joined by spaces; only the first occurrence of each letter word is kept, in order of
        // appearance.
        for (word in LetterWords.segment(text, kept, false)) {
            val end = word.length + offset
            if (LetterWords.isLetterWord(word) && !words.containsKey(word)) {
                words[word] = parts?.subList(offset, end)?.joinToString(" ")?.lowercase(Locale.ROOT)
            }
            offset = end
        }
        return words.map { (key, value) -> TokenSpan(8, key, key, value) }
    }

    private suspend fun resolveKeptLetterWords(allChars: LinkedHashSet<String>): Set<String>? {
        if (allChars.isEmpty()) return emptySet()
        // A null result from the database makes the whole resolution null, which the caller turns
        // into an empty set.
        val resolved = withContext(Dispatchers.IO) { db.resolveEntries(allChars) } ?: return null
        val extra = yHelper.extraWordResolver() ?: return resolved
        return resolved + extra(allChars)
    }

    override suspend fun fetchEntries(text: String): List<TokenSpan> = tokenize(text, TokenizeMode.WORDS).tokens
        .filter { it.baseForm != null }
        .map { TokenSpan(8, it.surface, it.baseForm!!, it.reading) }

    override suspend fun readCache(query: String, limit: Int): List<TokenSpan> {
        val includeReadings = config.includeReadingsInLookup
        val surfaces = withContext(Dispatchers.IO) {
            db.readCacheEntries(query, limit, includeReadings)
        }
        return surfaces.map { surface -> TokenSpan(8, surface, surface, null) }
    }

    override suspend fun loadDictionary(): DictionaryLoadState {
        val db = db
        if (!LangPacks.isInstalled(context, language)) return LangpackMissing
        // Loads HanLP's dictionaries up front.
        val warm = withContext(Dispatchers.IO) {
            runCatching { HanLP.newSegment() }
        }
        warm.onFailure { e ->
            return WarmUpFailed("HanLP warm-up failed: ${e.message ?: "unknown"}")
        }
        db.open()
            ?: return DictionaryOpenFailed("ZH dict.sqlite failed to open")
        db.preload()
        return DictionaryLoaded
    }

    /**
     * Build a [HanziDetail] for a single character, ordering its entries by the
     * given [pinyin] readings first. Returns null when no meanings are found.
     */
    private suspend fun buildHanziInfo(ch: Char, pinyin: List<String>): HanziDetail? {
        val includeReadings = config.includeReadingsInLookup
        val entries = withContext(Dispatchers.IO) { db.lookupEntriesFor(ch.toString(), includeReadings) }
        val headword = entries.firstOrNull()?.headword
        // Only entries sharing the first entry's headword are kept; given readings move matching
        // entries to the front in reading order, e.g. ["hang2"] over [xing2, hang2] gives [hang2,
        // xing2].
        val ordered = if (headword != null) {
            val sameHeadword = entries.filter { it.headword == headword }
            val picked = pinyin.mapNotNull { reading ->
                val index = HanziEntryMapper.indexOfReading(reading.lowercase(Locale.ROOT), sameHeadword)
                if (index != null) sameHeadword[index] else null
            }
            val preferred = picked.distinct()
            preferred + (sameHeadword - preferred.toSet())
        } else {
            emptyList()
        }
        val kanji: ImportedKanji? = yHelper.importedKanji(ch)
        val dictionaryEntries: List<DictionaryEntry> = ordered.map { HanziEntryMapper.toDictionaryEntry(it) }
        val hanziEntries: List<HanziEntry>
        val meaningsLang: String
        // Imported meanings, when present, replace the per-entry meanings with a single entry
        // listing every distinct pinyin; otherwise each ordered entry keeps its own definitions
        // and the meanings language is empty.
        if (kanji != null && kanji.meanings.isNotEmpty()) {
            hanziEntries = listOf(HanziEntry(ordered.map { it.pinyin }.distinct(), kanji.meanings))
            meaningsLang = kanji.meaningsLang
        } else {
            hanziEntries = ordered.zip(dictionaryEntries) { entry, dictionaryEntry ->
                HanziEntry(listOf(entry.pinyin), dictionaryEntry.senses.flatMap { it.targetDefinitions })
            }
            meaningsLang = ""
        }
        if (hanziEntries.isEmpty()) return null
        val isCommon = dictionaryEntries.any { it.isCommon == true }
        // The frequency score is the highest among the mapped entries, or 0 when there are none.
        val freqScore = dictionaryEntries.maxOfOrNull { it.freqScore } ?: 0
        val detail = HanziDetail(ch, hanziEntries, isCommon, freqScore, meaningsLang)
        return detail.copy(frequencies = yHelper.lookupKanjiFrequency(ch) as List<FrequencyTag>)
    }

    /**
     * Picks, for each ambiguous word of [words], the dictionary reading that best
     * matches HanLP's pinyin for it in [text]. Only words whose pick differs from
     * their first dictionary reading are returned.
     */
    private suspend fun resolveWordPinyin(words: ArrayList<String>, text: String): Map<String, String> {
        if (text.isBlank()) return emptyMap()
        // Lazy, so the whole text is converted only if some word actually has two or more
        // readings.
        val textPinyins = lazy { HanLP.convertToPinyinList(text) }
        val candidates = ArrayList<WordReadings>()
        val lookups = HashMap<String, ReadingCandidates>()
        val standalonePinyins = HashMap<String, List<String>?>()
        var cursor = 0
        for (word in words) {
            if (word.isEmpty()) continue
            // A word not found from the cursor is skipped, but the cursor still advances by its
            // length.
            val found = text.indexOf(word, cursor)
            if (found >= 0) cursor = found
            val end = word.length + cursor
            // Only words containing a CJK ideograph are looked up.
            if (found >= 0 && word.any { it in '\u4e00'..'\u9fff' || it in '\u3400'..'\u4dbf' }) {
                var lookup = lookups[word]
                if (lookup == null) {
                    val fetched = try {
                        val includeReadings = config.includeReadingsInLookup
                        withContext(Dispatchers.IO) { db.lookupReadingCandidates(word, includeReadings) }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    // A failed or empty lookup is stored as EMPTY, so the same word is not queried
                    // again within this call.
                    lookup = fetched ?: ReadingCandidates.EMPTY
                    lookups[word] = lookup
                }
                if (lookup.readings.size >= 2) {
                    // The word's pinyin out of context is computed once per word and only when the
                    // candidates ask for it.
                    val standalone = if (lookup.needsStandalone) {
                        standalonePinyins.getOrPut(word) {
                            val pinyins = try {
                                HanLP.convertToPinyinList(word)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                null
                            }
                            pinyinForWord(word, 0, pinyins)
                        }
                    } else {
                        null
                    }
                    // The contextual pinyin comes from the whole-text list at the word's character
                    // position.
                    candidates.add(WordReadings(word, lookup.readings, pinyinForWord(word, cursor, textPinyins.value), standalone))
                }
            }
            cursor = end
        }

        val chosen = HashMap<String, String>()
        val defaults = HashMap<String, String>()
        val conflicted = HashSet<String>()
        for (candidate in candidates) {
            val options = candidate.options
            val word = candidate.word
            if (options.size < 2) continue
            // The first dictionary reading is the default that results are compared against at the
            // end.
            defaults.putIfAbsent(word, options.first())
            if (word in conflicted) continue
            val contextual = candidate.contextual
            // A word lacking contextual pinyin in any occurrence is dropped entirely, and later
            // occurrences are skipped.
            if (contextual == null) {
                conflicted.add(word)
                chosen.remove(word)
                continue
            }
            // When context gives the same pinyin as the word alone, the context adds nothing and
            // the default is kept.
            val pick: String = if (contextual == candidate.standalone) {
                options.first()
            } else if (options.size <= 1) {
                options.firstOrNull() ?: ""
            } else if (contextual.isEmpty()) {
                options.first()
            } else {
                val marked = contextual.map { PinyinText.normalize(it) }
                val plain = contextual.map {
                    PinyinText.combiningMarks.replace(Normalizer.normalize(PinyinText.normalize(it), Normalizer.Form.NFD), "")
                }
                // An exact syllable match scores 1000, a match without tone marks scores 1.
                var best = options.first()
                var bestScore = 0
                for (option in options) {
                    val syllables = PinyinText.syllableSplitter.split(option.trim())
                    // Options with a different syllable count from the context are never scored.
                    if (syllables.size != contextual.size) continue
                    var score = 0
                    for (k in syllables.indices) {
                        // A syllable equal after normalizing is also equal once stripped, so it
                        // adds 1001; a tone-only difference, e.g. "háng" against context "hàng",
                        // adds 1.
                        if (PinyinText.normalize(syllables[k]) == marked[k]) score += 1000
                        val stripped = PinyinText.combiningMarks.replace(
                            Normalizer.normalize(PinyinText.normalize(syllables[k]), Normalizer.Form.NFD), ""
                        )
                        if (stripped == plain[k]) score++
                    }
                    if (score > bestScore) {
                        bestScore = score
                        best = option
                    }
                }
                // If no option matched any syllable, the default reading is used.
                if (bestScore <= 0) options.first() else best
            }
            val previous = chosen[word]
            if (previous == null) {
                chosen[word] = pick
            } else if (previous != pick) {
                conflicted.add(word)
                chosen.remove(word)
            }
        }
        val result = LinkedHashMap<String, String>()
        for ((word, pinyin) in chosen) {
            // Picks equal to the default are left out, so callers receive only overriding
            // readings.
            if (pinyin != defaults[word]) result[word] = pinyin
        }
        return result
    }

    private fun hasNonAscii(text: String): Boolean {
        // Blank text counts as ASCII-only; otherwise any character above U+007F returns true.
        if (!text.isBlank()) {
            for (ch in text) {
                if (ch > '\u007f') return true
            }
        }
        return false
    }

    private fun buildToken(
        text: String,
        start: Int,
        end: Int,
        pinyins: List<Pinyin>?,
        baseForm: String?,
        partOfSpeech: String?,
        reading: String?
    ): Token {
        val surface = text.substring(start, end)
        val chars = ArrayList<CharReading>(surface.length)
        surface.forEachIndexed { index, ch ->
            val pinyin = pinyins?.getOrNull(index + start)
            val mark = if (pinyin != null && pinyin != Pinyin.none5) pinyin.pinyinWithToneMark else null
            chars.add(CharReading(ch.toString(), mark))
        }
        return Token(start, end, surface, baseForm, reading = reading, partOfSpeech = partOfSpeech, chars = chars)
    }

    /**
     * Tone-marked pinyin for each character of [word], read from [pinyins] at
     * [offset]. Null unless every character is a CJK ideograph with a known pinyin.
     */
    private fun pinyinForWord(word: String, offset: Int, pinyins: List<Pinyin>?): ArrayList<String>? {
        if (pinyins == null) return null
        // Any character outside the two ideograph blocks makes the whole result null.
        if (word.any { (it !in '\u4e00'..'\u9fff') && (it !in '\u3400'..'\u4dbf') }) return null
        val result = ArrayList<String>(word.length)
        for (k in 0 until word.length) {
            val pinyin = pinyins.getOrNull(offset + k)
            // Running past the list's end, hitting none5 or a missing tone-marked form also yields
            // null, never a partial list.
            if (pinyin == null || pinyin == Pinyin.none5) return null
            val mark = pinyin.pinyinWithToneMark ?: return null
            result.add(mark)
        }
        return result
    }
}
