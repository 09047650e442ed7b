/*
 * Imports bundled dictionary data into the shared dictionary database and reports the result. It
 * reads the ids already recorded, streams the UTF-8 asset through DictionaryStreamReader into
 * DictionaryDatabaseOpener.ingest, and registers ingestMarker for each newly ingested dictionary.
 * Those dictionaries become DictionaryEntryRecord values, returned alongside the titles of skipped
 * ones.
 */
package unnamed

import android.content.Context
import java.io.InputStreamReader
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class DictionaryIngestLoader(
    private val context: Context,
    private val assetSource: AssetSource,
    private val ingestMarker: IngestMarkerFactory,
    private val dictionaryMap: LinkedHashMap<String, Any>,
    private val timestamp: Long,
) {

    /**
     * The whole read, ingest and record sequence holds DictionaryDatabaseOpener.lock, so no other
     * holder of that lock can write between the ingested-id snapshot and the ingest that uses it.
     */
    suspend operator fun invoke(scope: CoroutineScope): EmptyResult =
        DictionaryDatabaseOpener.lock.withLock {
            val db = DictionaryDatabaseOpener.openReadWrite(context)
            val coroutineContext = scope.coroutineContext
            val ingestedIds = LinkedHashSet<String>()
            // Collects the ids already in ingested_dicts so ingest can tell which dictionaries are
            // present; duplicate rows collapse in the set.
            db.rawQuery("SELECT dict_id FROM ingested_dicts", null).use { cursor ->
                while (cursor.moveToNext()) {
                    ingestedIds.add(cursor.getString(0))
                }
            }
            val dictionaries = assetSource.open().use { stream ->
                DictionaryStreamReader(InputStreamReader(stream.buffered(), Charsets.UTF_8)).use { reader ->
                    DictionaryDatabaseOpener.ingest(reader, db, dictionaryMap, ingestedIds, coroutineContext)
                }
            }
            val now = System.currentTimeMillis()
            // A dictionary counts as ingested only if it was not skipped and reports at least one
            // feature; otherwise it gets no marker and no record.
            val ingested = dictionaries.values.filter { !it.skipped && it.features.isNotEmpty() }
            for (dict in ingested) {
                DictionaryDatabaseOpener.markers[dict.id] = ingestMarker
            }
            val insertedDicts = ingested.map { item ->
                DictionaryEntryRecord(
                    item.id,
                    item.title,
                    item.revision,
                    item.sourceLang,
                    item.targetLang,
                    item.termCount,
                    // Keep the enum's declaration order
                    DictionaryFeature.entries.filter { it in item.features },
                    timestamp,
                    now,
                    item.attribution,
                    item.url,
                    null,
                    item.description,
                    null,
                    false,
                    null,
                    null,
                    true,
                    null,
                )
            }
            // Skipped dictionaries are reported by title only, so a non-skipped dictionary with no
            // features appears in neither list.
            val skippedTitles = dictionaries.values.filter { it.skipped }.map { it.title }
            EmptyResult(insertedDicts, skippedTitles)
        }
}
