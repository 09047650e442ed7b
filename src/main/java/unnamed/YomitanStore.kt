package unnamed

import android.content.Context
import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.ImportedKanji
import kotlinx.coroutines.coroutineScope

/**
 * Lookups in the imported Yomitan dictionaries of one source language.
 */
object YomitanStore {
    suspend fun lookupPitches(keys: List<Pair2<String, String>>, context: Context, source: String): Map<Pair2<String, String>, List<Int>> =
        DictionaryLookupLambda(keys, context, source).lookupPitch()

    suspend fun lookupFrequencies(keys: List<Pair2<String, String>>, context: Context, source: String): Map<Pair2<String, String>, List<FrequencyTag>> =
        DictionaryLookupLambda(keys, context, source).lookupFrequency()

    @Suppress("UNCHECKED_CAST")
    suspend fun lookupKanji(chars: List<Char>, context: Context, source: String): Map<Char, ImportedKanji> =
        coroutineScope { KanjiDictionaryLoader(0, context, source, chars).invoke(this) } as Map<Char, ImportedKanji>

    @Suppress("UNCHECKED_CAST")
    suspend fun lookupKanjiFrequencies(chars: List<Char>, context: Context, source: String): Map<Char, List<FrequencyTag>> =
        coroutineScope { KanjiDictionaryLoader(1, context, source, chars).invoke(this) } as Map<Char, List<FrequencyTag>>

    // True when a term dictionary is configured for the source.
    fun hasTermDictionary(context: Context, source: String): Boolean =
        DictionaryDownloadManager.open(context, source).second.groups.isNotEmpty()

    /** The [keys] that are a term of a term dictionary configured for the source. */
    fun filterTerms(context: Context, source: String, keys: Collection<String>): Set<String> {
        val (db, index) = DictionaryDownloadManager.open(context, source)
        val dictIds = index.groups.map { it.first }
        if (dictIds.isEmpty() || keys.isEmpty()) return emptySet()
        val found = HashSet<String>()
        for (chunk in keys.distinct().chunked(400)) {
            db.rawQuery(
                "SELECT DISTINCT term FROM term WHERE term IN (" + chunk.joinToString(",") { "?" } +
                    ") AND dict_id IN (" + dictIds.joinToString(",") { "?" } + ")",
                (chunk + dictIds).toTypedArray(),
            ).use { cursor ->
                while (cursor.moveToNext()) found.add(cursor.getString(0))
            }
        }
        return found
    }

    suspend fun lookupTerms(
        readings: Set<String>?,
        term: String,
        context: Context,
        source: String,
        relaxed: Boolean,
        excludedReadings: Set<String>?,
    ): TermLookupResult =
        TermLookupTask(readings, term, context, source, relaxed, excludedReadings ?: emptySet()).lookup()
}
