/*
 * Answers word and phrase lookups for one language from an installed offline pack, using a
 * database, a dictionary engine and, for some languages, a Snowball stemmer. lookup builds several
 * keys for the tapped word (normalized, lowercased, stemmed, and for Arabic a folded form),
 * queries the database on the IO dispatcher and passes the result and the remaining keys to the
 * engine. lookupRelated and getSuggestions split text with the shared BreakIterator, form phrases
 * of two to five words, and confirm them with one batched database check for short phrases and the
 * engine's term matcher for the rest. The stemmer and the BreakIterator are stateful shared
 * instances, each serialized by its own lock. loadDictionary opens the database; close releases it
 * and empties its cache.
 */
package unnamed

import android.content.Context
import android.icu.text.BreakIterator
import kotlin.ranges.IntRange
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.tartarus.snowball.SnowballProgram
import org.tartarus.snowball.SnowballStemmer
import org.tartarus.snowball.ext.ArabicStemmer
import org.tartarus.snowball.ext.CatalanStemmer
import org.tartarus.snowball.ext.DanishStemmer
import org.tartarus.snowball.ext.DutchStemmer
import org.tartarus.snowball.ext.EnglishStemmer
import org.tartarus.snowball.ext.FinnishStemmer
import org.tartarus.snowball.ext.FrenchStemmer
import org.tartarus.snowball.ext.GermanStemmer
import org.tartarus.snowball.ext.HungarianStemmer
import org.tartarus.snowball.ext.ItalianStemmer
import org.tartarus.snowball.ext.NorwegianStemmer
import org.tartarus.snowball.ext.PortugueseStemmer
import org.tartarus.snowball.ext.RomanianStemmer
import org.tartarus.snowball.ext.RussianStemmer
import org.tartarus.snowball.ext.SpanishStemmer
import org.tartarus.snowball.ext.SwedishStemmer
import org.tartarus.snowball.ext.TurkishStemmer

class OfflineDictionary(
    private val context: Context,
    private val language: Language,
) : Dictionary {

    override val settings = LanguageConfigs.getProfile(language)
    private val database = DatabaseFactory.create(context, language)
    /**
     * Provides enrichWithLookups for lookup and the term matcher that lookupRelated and
     * getSuggestions use for phrases the batched database check does not confirm.
     */
    private val engine = DictionaryEngine(context, language.dictionaryKey(), 12, false)

    private val locale = language.toLocale()
    private val wordBreaker = BreakIterator.getWordInstance(locale)


    /**
     * Null for languages without a stemmer here; lookup then keeps the lowercased word, and the
     * database stemmer hook returns the word exactly as given.
     */
    private val stemmer: SnowballStemmer? = when (language) {
        Language.EN         -> EnglishStemmer()
        Language.ES         -> SpanishStemmer()
        Language.FR         -> FrenchStemmer()
        Language.DE         -> GermanStemmer()
        Language.IT         -> ItalianStemmer()
        Language.PT         -> PortugueseStemmer()
        Language.NL         -> DutchStemmer()
        Language.TR         -> TurkishStemmer()
        Language.SV         -> SwedishStemmer()
        Language.DA         -> DanishStemmer()
        Language.NO         -> NorwegianStemmer()
        Language.FI         -> FinnishStemmer()
        Language.HU         -> HungarianStemmer()
        Language.RO         -> RomanianStemmer()
        Language.CA         -> CatalanStemmer()
        Language.RU         -> RussianStemmer()
        Language.AR         -> ArabicStemmer()
        else                -> null
    }

    /**
     * stemLock serializes the one stemmer instance, whose setCurrent, stem and current calls share
     * state, between the database hook and lookup; indexLock serializes the one BreakIterator.
     */
    private val stemLock = Any()
    private val indexLock = Any()

    init {
        // The pack's headwords are matched by their stems as lookups are stemmed.
        database.stemmer = { word -> stemmer?.let { s -> synchronized(stemLock) { s.setCurrent(word.lowercase(locale)); s.stem(); s.current } } ?: word }
    }

    /** [indexLock] and [wordBreaker], under the names the word-splitting background job reads. */
    @JvmField val lock: Any = indexLock
    @JvmField val breakIterator: BreakIterator = wordBreaker


    override suspend fun lookup(rawWord: String, fallbackWord: String): DictionaryResponse? {

        // For Arabic this already removes the marks; for Vietnamese it composes to NFC; other
        // languages pass through unchanged.
        val normalized = normalize(rawWord)
        val lowercased = normalized.lowercase(locale)

        val stemmed: String = if (normalized.any { CharUtils.isWordChar(it) }) {
            lowercased
        } else {
            val raw = normalized.lowercase(locale)
            val s = stemmer
            if (s != null) synchronized(stemLock) { s.setCurrent(raw); s.stem(); s.current } else raw
        }

        // Arabic: strip tashkeel / superscript alef / tatweel, then fold alef, teh marbuta and alef maksura variants.
        val arDiacriticStripped: String? = if (language == Language.AR) {
            // This starts again from normalized, so for Arabic the stripping repeats and only the
            // letter folding below adds anything new.
            val s = Normalizer.normalize(normalized, Normalizer.Form.NFKC)
            buildString(s.length) {
                for (ch in s) {
                    if (ch.code in 0x064B..0x065F || ch.code == 0x0670 || ch.code == 0x0640) continue
                    append(ch)
                }
            }.let { stripped ->
                buildString(stripped.length) {
                    for (ch in stripped) {
                        append(when (ch.code) {
                            0x0622, 0x0623, 0x0625 -> 'ا'
                            0x0629 -> 'ه'
                            0x0649 -> 'ي'
                            0x0671 -> 'ا'
                            else -> ch
                        })
                    }
                }
            }
        } else null

        // All three keys go in one call; arDiacriticStripped is null for every language except
        // Arabic.
        val response = withContext(Dispatchers.IO) {
            database.findEntries(normalized, arDiacriticStripped, stemmed)
        }


        // Only keys that add something are kept: for "Hello" the lowercase "hello" is kept, while
        // a stem equal to "hello" is dropped as a duplicate.
        val fallbacks = listOfNotNull(
            lowercased.takeIf { it != normalized },
            stemmed.takeIf { it != normalized && it != lowercased },
            arDiacriticStripped,
        )

        return engine.enrichWithLookups(response, normalized, null, fallbacks, emptySet())
    }

    /**
     * Clearing the field and the cache after closing leaves the database object with no handle and
     * no cached rows.
     */
    override fun close() {
        val database = this.database
        database.db?.close()
        database.db = null
        database.cache = emptyMap()
    }

    override suspend fun getEntryExtras(entry: DictionaryEntry): List<EntryExtras>? {
        // An entry without a pack id yields null without touching the database.
        val packId = entry.packId ?: return null
        return withContext(Dispatchers.IO) {
            database.loadExtras(packId)
        }
    }

    override suspend fun lookupRelated(tapText: String): List<PhraseOccurrence> {
        // Empty text returns at once, before the lock is taken.
        if (tapText.isEmpty()) return emptyList()

        // BreakIterator is not thread-safe; serialize access to the shared instance.
        val tapTokenLists = synchronized(indexLock) {
            WordSplitter.splitSentences(tapText, wordBreaker)
        }

        // Generate n-grams per sentence; they never span two sentences.
        data class NGram(val lookupKey: String, val sentenceIdx: Int, val startWordIdx: Int, val tokenCount: Int)
        val tray = buildList<NGram> {
            for ((sIdx, tokens) in tapTokenLists.withIndex()) {
                // A sentence of one word gives the empty range 2..1, so it adds no n-grams.
                val maxN = minOf(tokens.size, 5)
                for (n in 2..maxN) {
                    for (start in 0..(tokens.size - n)) {
                        // Tokens are inclusive character ranges into tapText; they are joined with
                        // one space whatever separated them, so "New   York" gives the key "New
                        // York" before normalizing.
                        val key = normalize(tokens.subList(start, start + n).joinToString(" ") { tapText.substring(it) })
                        add(NGram(key, sIdx, start, n))
                    }
                }
            }
        }

        if (tray.isEmpty()) return emptyList()

        // Short n-grams (at most 3 tokens) are checked against the database in one batch query.
        val shortKeys = tray.mapNotNullTo(LinkedHashSet()) { if (it.tokenCount > 3) null else it.lookupKey }
        val knownShortKeys = withContext(Dispatchers.IO) {
            database.filterExisting(shortKeys)
        }

        // Long n-grams, and short ones missing from the database, go through the engine's term matcher.
        val matchedTerms: Set<String> = if (tray.any { it.tokenCount > 3 || it.lookupKey !in knownShortKeys }) {
            engine.termMatcher()?.invoke(buildSet {
                for (ng in tray) {
                    add(ng.lookupKey)
                    add(ng.lookupKey.lowercase(locale))
                }
            }) ?: emptySet()
        } else {
            emptySet()
        }

        // Keep only n-grams that are known to the database or the term matcher.
        val candidates = tray.filter { ng ->
            (ng.tokenCount <= 3 && ng.lookupKey in knownShortKeys) ||
                ng.lookupKey in matchedTerms ||
                ng.lookupKey.lowercase(locale) in matchedTerms
        }

        // Per-sentence occupancy of already-claimed tokens.
        val paperCuttings: List<BooleanArray> = tapTokenLists.map { tokens -> BooleanArray(tokens.size) }

        val thingsDone = ArrayList<PhraseOccurrence>()

        // Largest-first claiming: iterate candidates in comparator order and commit spans that don't clash with already-claimed positions.
        val byTokenCount = compareByDescending<NGram> { it.tokenCount }
        // Longer phrases claim words first; at the same length, the one starting earlier in
        // tapText wins, since token offsets are positions in the whole text.
        for (ng in candidates.sortedWith(byTokenCount.thenBy { tapTokenLists[it.sentenceIdx][it.startWordIdx].first })) {
            val positions = ng.startWordIdx until ng.startWordIdx + ng.tokenCount
            // For "New York City" with all three n-grams known, the three-word phrase claims every
            // position, so "New York" and "York City" are skipped here.
            if (positions.any { paperCuttings[ng.sentenceIdx][it] }) continue

            for (idx in positions) paperCuttings[ng.sentenceIdx][idx] = true
            val firstToken = tapTokenLists[ng.sentenceIdx][ng.startWordIdx]
            val lastToken = tapTokenLists[ng.sentenceIdx][ng.startWordIdx + ng.tokenCount - 1]
            // The span runs from the first token's start to the last token's inclusive end, and
            // the text is cut from the original tapText, so the original spacing is kept.
            thingsDone.add(
                PhraseOccurrence(
                    IntRange(firstToken.first, lastToken.last),
                    tapText.substring(firstToken.first, lastToken.last + 1),
                    ng.lookupKey,
                )
            )
        }

        // Claiming went by length, so results are sorted back into text order.
        thingsDone.sortWith(compareBy<PhraseOccurrence> { it.tapSpan.first })
        return thingsDone
    }


    override suspend fun getSuggestions(adjustedMatchStart: Int, matchedText: String): String? {
        // Returns null when no token window is found around the match start.
        val windowInfo = synchronized(indexLock) {
            WordSplitter.tokenWindow(matchedText, adjustedMatchStart, wordBreaker)
        } ?: return null

        val tokens = windowInfo.tokens
        val cursorWordIdx = windowInfo.wordIndex
        // A single token (or none) cannot form a multi-token phrase.
        if (tokens.size < 2) return null
        // Cap n so we stay within the sentence's token set. tokens.size is at least 2 by the guard above.
        val maxN = minOf(tokens.size, 5)
        val nEntries = buildList<Pair<Int, String>> {
            for (n in maxN downTo 2) {
                // Slide a window of size n over token indices [0 .. tokens.size - n] and keep the ones whose range covers the cursor-overlapping token. Range covering means start ≤ cursorWordIdx ≤ start + n - 1.
                val startLo = maxOf(0, cursorWordIdx - n + 1)
                // With four tokens and the cursor on word 1: n = 4 gives start 0 only; n = 3 gives
                // starts 0 and 1; n = 2 gives starts 0 and 1.
                val startHi = minOf(cursorWordIdx, tokens.size - n)
                for (startAt in startLo..startHi) {
                    val lookupKey = normalize(
                        tokens.subList(startAt, startAt + n)
                            .joinToString(" ") { matchedText.substring(it) }
                    )
                    add(Pair(n, lookupKey))
                }
            }
        }

        // Short windows (n ≤ 3) are checked against the database in one batch query.
        val tapKeySet = LinkedHashSet<String>()
        // Windows longer than three words are left to the term matcher; the set drops duplicate
        // keys.
        for ((n, k) in nEntries) {
            if (n > 3) continue
            tapKeySet += k
        }
        val knownShortKeys = withContext(Dispatchers.IO) {
            database.filterExisting(tapKeySet)
        }

        // Long windows, and short ones missing from the database, go through the engine's term matcher.
        val matchedTerms: Set<String> = if (nEntries.any { (n, candidate) -> n > 3 || candidate !in knownShortKeys }) {
            engine.termMatcher()?.invoke(buildSet {
                for ((_, candidate) in nEntries) {
                    add(candidate)
                    add(candidate.lowercase(locale))
                }
            }) ?: emptySet()
        } else {
            emptySet()
        }

        // First window, longest first, that is known to the database or the term matcher.
        var key: String? = null
        // nEntries is ordered from longest to shortest and, within one length, by start, so the
        // first hit is the longest window, and the leftmost of that length.
        for ((n, candidate) in nEntries) {
            val hit = (n <= 3 && candidate in knownShortKeys) ||
                candidate in matchedTerms ||
                candidate.lowercase(locale) in matchedTerms
            if (hit) {
                key = candidate
                break
            }
        }

        return key
    }

    override suspend fun loadDictionary(): UpdateResult {
        // Success depends only on open returning non-null; the failure message names the language
        // code.
        return if (!DatabaseUtil.isInstalled(context, language)) {
            UpdateResult.NotInstalled
        } else if (database.open() != null) {
            UpdateResult.Success
        } else UpdateResult.FailedResult("${language.code} dict.sqlite failed to open")
    }


    override suspend fun fetchEntries(word: String): Any? {
        // The words of the text, as AppBackgroundJob case 13 splits them.
        return withContext(Dispatchers.Default, AppBackgroundJob(this, word, null, 13) as suspend CoroutineScope.() -> Any?)
    }

    override suspend fun readCache(store: String, tag: Int): List<TokenSpan> {
        // The store text is normalized like other lookup keys before searching; each match becomes
        // a TokenSpan whose second and third fields are both the matched term.
        val key = normalize(store)
        return withContext(Dispatchers.IO) {
            database.searchTerms(key, tag)
        }.map { TokenSpan(8, it, it, null) }
    }

    /** Per-language normalization applied to lookup keys. */
    fun normalize(s: String): String = when (language) {
        Language.AR -> {
            val nfkc = Normalizer.normalize(s, Normalizer.Form.NFKC)
            buildString(nfkc.length) {
                for (ch in nfkc) {
                    if (ch.code in 0x064B..0x065F || ch.code == 0x0670 || ch.code == 0x0640) continue
                    append(ch)
                }
            }
        }
        Language.VI -> Normalizer.normalize(s, Normalizer.Form.NFC)
        else -> s
    }
}
