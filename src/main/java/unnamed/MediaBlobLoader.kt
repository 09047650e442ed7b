/*
 * Fetches one media entry's content blob from the source's database on the IO dispatcher. It
 * returns null when no row matches both dict_id and path.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a single media blob from a dictionary database on the IO dispatcher.
 */
internal class MediaBlobLoader(
    private val appContext: Context,
    private val sourceId: String,
    private val dictId: String,
    private val path: String,
) {
    suspend fun load(): ByteArray? = withContext(Dispatchers.IO) {
        // Only the first value from DatabaseOpener.open is used, and only the first matching row
        // is read.
        val (dict, _) = DatabaseOpener.open(appContext, sourceId)
        (dict as SQLiteDatabase).rawQuery(
            "SELECT content FROM media WHERE dict_id = ? AND path = ?",
            arrayOf(dictId, path),
        ).use { cursor ->
            if (cursor.moveToFirst()) cursor.getBlob(0) else null
        }
    }
}
