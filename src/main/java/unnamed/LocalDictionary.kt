/*
 * Provides Thai dictionary access over a local database. loadDictionary checks installation and
 * opens the database. lookup reads a raw entry on the IO dispatcher and enriches it through the
 * holder. fetchEntries hands segmentation to a background job on the Default dispatcher, and
 * readCache turns cached strings into token spans. close drops the database handle and empties the
 * cache map.
 */
package unnamed

import android.content.Context
import com.lorvirix.model.DictionaryResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thai dictionary backed by a local SQLite database.
 */
internal class LocalDictionary(@JvmField val context: Context) : TextSegmenter {

    /**
     * Resolved once per instance; settings returns this same profile on every read.
     */
    private val responseMapper: ScriptInfo =
        LanguageProfiles.getProfile(Category2.TH)

    override val settings: ScriptInfo get() = responseMapper

    private val database = DatabaseFactory
        .create(context, Category2.TH)

    private val dictionaryStore = MultiTypeHolder(
        context,
        Category2.TH.code(),
        12,
        false,
    )

    @JvmField val searchFlow = FilterFlag {
        ThaiSegmenter(context)
    }

    /**
     * Only the surface form reaches the database; enrichment runs in the caller's context with a
     * null argument, an empty list and an empty set.
     */
    override suspend fun lookup(surface: String, baseForm: String): DictionaryResponse? {
        val raw = withContext(Dispatchers.IO) { database.lookupEntry(surface) }
        return dictionaryStore.enrichWithLookups(
            raw,
            surface,
            null,
            emptyList(),
            emptySet(),
        )
    }

    override fun close() {
        database.db?.close()
        database.db = null
        database.cache = emptyMap()
    }

    /**
     * Returns one of three result objects: a missing install returns before any open is tried, and
     * a null handle from open yields DictionaryLoadFailed with a fixed message.
     */
    override suspend fun loadDictionary(): Any {
        if (!SuspendHelper.isInstalled(context, Category2.TH)) {
            return DictionaryNotInstalled
        }
        val db = database.open()
        if (db == null) {
            return DictionaryLoadFailed("TH dict.sqlite failed to open")
        }
        withContext(Dispatchers.Default) {
        }
        return DictionaryLoaded
    }

    override suspend fun fetchEntries(
        query: String,
    ): Any? {
        // The words of the text, as AppBackgroundJob case 24 splits them with the Thai segmenter.
        return withContext(Dispatchers.Default, AppBackgroundJob(this, query, null, 24) as suspend CoroutineScope.() -> Any?)
    }

    override suspend fun readCache(dictId: String, termId: Int): List<TokenSpan>? {
        val readings = withContext(Dispatchers.IO) {
            database.readCacheEntries(dictId, termId)
        }
        // Each cached string fills both text fields of a TokenSpan of kind 8; an empty read gives
        // an empty list.
        return readings.map {
            TokenSpan(8, it, it, null)
        }
    }
}
