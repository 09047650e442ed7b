package unnamed

import android.content.Context
import android.util.Log
import com.lorvirix.model.ImportedSense
import com.lorvirix.model.ImportedSenseGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.KeyedInstanceCache as ComponentFactory
import unnamed.SenseDisplay as SenseItem
import unnamed.StyledCacheKey as CacheKey

/**
 * Fetches structured-content senses and dictionary CSS for styled sense
 * rendering, falling back to flat rendering when styling is unavailable.
 */
internal object StyledSenseFetcher {

    /**
     * Created lazily in cachedResult under the class lock, with room for a single entry.
     */
    private var cache: ComponentFactory<CacheKey, CachedResult>? = null

    /**
     * Returns the structured rows for [rowids] plus the CSS of the
     * dictionaries in [allGroups], or `null` when styling is inactive or no
     * structured rows were found.
     *
     * `dictionaryCss` only holds entries whose dictionary id appears in
     * [allGroups].
     */
    suspend fun fetchStyled(
        context: Context,
        word: String,
        allGroups: List<ImportedSenseGroup>,
        rowids: ArrayList<Long>,
    ): FilteredResult? {
        // The bulk lookup decides whether styling is active.
        val bulk = withContext(Dispatchers.IO) {
            LookupUseCase.lookupStructuredContentBulkFull(context, word)
        }
        // Checked before the rowid query, so when styling is inactive the second IO call never
        // happens.
        if (!bulk.styleable) {
            Log.i("YomitanStyled", "fetch($word): styling inactive")
            return null
        }
        val structured = withContext(Dispatchers.IO) {
            LookupUseCase.lookupStructuredContentByRowids(context, rowids)
        }
        if (structured.isEmpty()) {
            Log.i("YomitanStyled", "fetch($word): ${rowids.size} rowids, 0 structured")
            return null
        }
        val groupIds = allGroups.mapTo(mutableSetOf()) { it.dictId }
        // CSS is keyed by dictionary name and kept only for names matching a group dictId; CSS for
        // dictionaries without a group is dropped.
        val dictionaryCss = bulk.cssByDictName.filterKeys { it in groupIds }
        // Logs sizes, not content; a 120-character sheet for "a" shows as "a=120B".
        val css = dictionaryCss.entries.joinToString { "${it.key}=${it.value.length}B" }
        Log.i(
            "YomitanStyled",
            "fetch($word): structured=${structured.size}/${rowids.size}"
                + " groups=[${groupIds.joinToString()}]"
                + " capsCss=[${bulk.cssByDictName.keys.joinToString()}]"
                + " css=[$css]"
        )
        return FilteredResult(structured, dictionaryCss)
    }

    /** Runs [block]; on any non-cancellation exception logs a warning and
     *  returns null so the caller can degrade to flat-text rendering. */
    suspend fun fetchWithFallback(
        word: String,
        block: suspend () -> FilteredResult?,
    ): FilteredResult? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("YomitanStyled", "fetch($word) failed, rendering flat: ${e.javaClass.simpleName}")
        null
    }

    /**
     * Returns the titles from [titleSource] for the non-empty [dictIds], or
     * an empty map when there are none or the source fails.
     */
    suspend fun fetchTitles(
        word: String,
        dictIds: ArrayList<String>,
        titleSource: suspend () -> Map<String, String>,
    ): Map<String, String> {
        // Blank ids are dropped and duplicates collapse, so ["a", "", "a"] becomes {"a"}.
        val grouped = dictIds.filterTo(mutableSetOf()) { it.isNotEmpty() }
        if (grouped.isEmpty()) return emptyMap()
        return try {
            val all = titleSource()
            // Titles for other ids are discarded; a requested id the source lacks just has no
            // entry.
            all.filterKeys { it in grouped }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("YomitanStyled", "titles($word) failed, using labels: ${e.javaClass.simpleName}")
            emptyMap()
        }
    }

    /**
     * Fetches senses styled (structured-content rendered) from the SC rowids
     * attached to the flat sense rows. Returns null when no sense carried a
     * scRowid, when styling is inactive, or when the fetch failed.
     */
    suspend fun fetchByRowids(
        context: Context,
        word: String,
        senses: ArrayList<SenseItem>,
    ): FilteredResult? {
        val rowids = ArrayList<Long>()
        for (sense in senses) {
            // Senses without an scRowid are skipped; rowid order follows the senses and duplicates
            // are kept.
            val scRowid = sense.scRowid ?: continue
            rowids.add(scRowid)
        }
        if (rowids.isEmpty()) return null
        return fetchWithFallback(word) {
            // Groups come from the same senses, but only imported items form groups, so only their
            // dictIds select CSS.
            fetchStyled(context, word, groupSenses(senses), rowids)
        }
    }

    /**
     * Fetches styled display data for [groups] from their senses' scRowids.
     * Returns null when no sense has one, when styling is inactive, or when
     * the fetch failed.
     */
    suspend fun fetchBySenseRowids(
        context: Context,
        word: String,
        groups: List<ImportedSenseGroup>,
    ): FilteredResult? {
        val rowids = ArrayList<Long>()
        for (group in groups) {
            group.senses
                .mapNotNull { it.scRowid }
                .let { rowids.addAll(it) }
        }
        if (rowids.isEmpty()) {
            // Only log when there were groups to fetch.
            if (groups.isNotEmpty()) {
                Log.i("YomitanStyled", "fetch($word): ${groups.size} groups, no scRowids")
            }
            return null
        }
        return fetchWithFallback(word) {
            fetchStyled(context, word, groups, rowids)
        }
    }

    /** Groups consecutive imported sense items by dictionary into
     *  [ImportedSenseGroup]s. */
    fun groupSenses(imported: List<SenseItem>): ArrayList<ImportedSenseGroup> {
        val groups = ArrayList<ImportedSenseGroup>()
        var entryDictId: String? = null
        var entryPosLabel = ""
        var entryAccent: Int? = null
        var entrySenses = mutableListOf<ImportedSense>()
        var hasEntry = false
        fun flush() {
            // Runs without senses produce no group. A fresh list replaces the old one and the
            // group keeps a copy.
            if (entrySenses.isNotEmpty()) {
                // A null dictId is stored as an empty string.
                groups.add(ImportedSenseGroup(entryPosLabel, entrySenses.toList(), entryAccent, entryDictId ?: ""))
            }
            entrySenses = mutableListOf()
        }
        for (item in imported) {
            // Skipping without flushing lets imported items on either side with the same dictId
            // stay in one group.
            if (!item.isImported) continue
            val firstPos = item.pos.firstOrNull().orEmpty()
            // "noun · n" gives label "noun" and tag "n"; without the separator the label is the
            // whole string and the tag is empty.
            val posLabel = firstPos.substringBefore(" · ")
            val posTag = firstPos.substringAfter(" · ", "")
            val dictId = item.dictId
            // A new group starts whenever dictId changes; the `hasEntry`
            // latch makes the first imported item open one even when its
            // dictId is null.
            if (!hasEntry || dictId != entryDictId) {
                flush()
                entryDictId = dictId
                // Label and accent come from the group's first item; later items only add their
                // posTag.
                entryPosLabel = posLabel
                entryAccent = item.accentColor
                hasEntry = true
            }
            entrySenses.add(ImportedSense(definition = item.definition, pos = posTag, scRowid = item.scRowid))
        }
        // Emits the trailing group, which no dictId change closed.
        flush()
        return groups
    }

    /** Returns the shared [CachedResult], creating the backing factory on first use. */
    fun cachedResult(): CachedResult = synchronized(StyledSenseFetcher::class.java) {
        // Under the class lock, concurrent first calls create only one factory.
        val factory = cache ?: ComponentFactory<CacheKey, CachedResult>(capacity = 1).also { cache = it }
        factory.get(CacheKey())
    }

}
