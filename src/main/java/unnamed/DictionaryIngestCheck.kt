/*
 * Checks or purges one dictionary's ingestion record as a coroutine body, holding the opener's
 * shared mutex so it never overlaps other work that takes that lock. The purge branch also resets
 * the in-memory caches, so later reads reload from the database.
 */
package unnamed

import android.content.Context
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Kind 0 tells whether a dictionary has been ingested; any other kind purges it.
 */
internal class DictionaryIngestCheck(
    private val appContext: Context,
    private val dictName: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p0: CoroutineScope): Any? {
        if (this.kind == 0) {
            // Yields true only when a row exists for dictName; use closes the cursor either way.
            return DictionaryDatabaseOpener.lock.withLock {
                DictionaryDatabaseOpener.openDatabase(appContext)
                    .rawQuery("SELECT 1 FROM ingested_dicts WHERE dict_id = ?", arrayOf(dictName))
                    .use { c -> c.moveToFirst() }
            }
        }
        DictionaryDatabaseOpener.lock.withLock {
            try {
                // A purge failure is only logged; the cache reset below still runs, so memory
                // state is cleared even if rows remain.
                DictionaryDatabaseOpener.purgeDictionary(DictionaryDatabaseOpener.openDatabase(appContext), dictName)
            } catch (exc: Exception) {
                Log.w("YomitanData", ("purge failed for " + dictName), exc)
            }
            DictionaryDatabaseOpener.dictionaryInfo.remove(dictName)
            DictionaryDatabaseOpener.cachedDictionaryList = null
            DictionaryDatabaseOpener.queryCache.clear()
        }
        return Unit
    }
}
