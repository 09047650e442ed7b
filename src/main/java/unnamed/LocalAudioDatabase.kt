package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Holds the single volatile connection to the downloaded audio database and
 * runs reads and resets of it.
 */
object LocalAudioDatabase {
    private val mutex = Mutex()   // serialises resets of the connection

    @Volatile
    private var database: SQLiteDatabase? = null

    /** The error from the most recent open/query. Null = healthy. */
    @Volatile
    var lastError: String? = null
        private set

    private val errorHandler = LocalAudioErrorHandler()

    /** The schema the query layer reads, as one statement per supported layout. */
    @JvmField val PROBE_QUERIES = listOf(
        "SELECT expression, reading, source, speaker, display, file FROM entries LIMIT 1",
        "SELECT file, source, data FROM android LIMIT 1"
    )

    /** The open reader for this source, opened read-only on first read. */
    @Synchronized
    fun getDatabase(context: Context): SQLiteDatabase? {
        // The cached connection is returned without checking the file again; only a reset clears
        // it.
        database?.let { return it }
        val file = LocalAudioImporter.databaseFile(context)
        // A missing file means there is no database, and lastError is left untouched.
        if (!file.isFile) return null
        return try {
            SQLiteDatabase.openDatabase(file.absolutePath, null, SQLiteDatabase.OPEN_READONLY, errorHandler)
                .also { database = it }
        } catch (e: Exception) {
            // A database that cannot be opened counts as "not found"; remember why.
            Log.e("PtAudio", "Local audio: ${file.name} could not be opened: ${e.message}")
            lastError = describeError(e)
            null
        }
    }

    /** Runs a database read, returning [fallback] (treated as "not found") on any
     *  error or a null result. `acquireReference` fails on a connection that was
     *  already closed, which also yields [fallback]. */
    internal fun readWithFallback(db: SQLiteDatabase, what: String, fallback: Any?, block: () -> Any?): Any? {
        val result = try {
            try {
                // Holding a reference keeps a concurrent close from releasing the connection
                // mid-read until releaseReference runs.
                db.acquireReference()
            } catch (e: IllegalStateException) {
                // A connection that is already closed returns the fallback without recording an
                // error.
                return fallback
            }
            try {
                block()
            } finally {
                db.releaseReference()
            }
        } catch (e: Exception) {
            Log.w("PtAudio", "Local audio: reading $what failed: ${e.message}")
            lastError = describeError(e)
            return fallback
        }
        // A null result from the block also becomes the fallback.
        return result ?: fallback
    }

    /**
     * Opens a freestanding connection to [file] and runs every probe query,
     * returning the failure reason, or null when the file opens and reads.
     */
    internal fun probeDatabase(file: File): String? {
        try {
            // The probe uses its own connection, closed by use, and never touches the shared one.
            SQLiteDatabase.openDatabase(file.absolutePath, null, SQLiteDatabase.OPEN_READONLY, errorHandler).use { db ->
                for (sql in PROBE_QUERIES) db.rawQuery(sql, null).use { }
            }
            // Reaching here means every probe query ran; the first one that fails, such as a
            // missing table, supplies the reason.
            return null
        } catch (e: Exception) {
            return describeError(e)
        }
    }

    /** Keeps just the message's leading clause, before the result code; falls
     *  back to the exception's class name. */
    private fun describeError(e: Exception): String =
        e.message?.substringBefore(" (code")?.trim()?.takeIf { it.isNotEmpty() } ?: e.javaClass.simpleName

    /** Runs a database read on the IO dispatcher, returning [fallback]
     *  (treated as "not found") when there is no database or the read fails. */
    suspend fun runWithDatabase(context: Context, what: String, fallback: Any?, block: (SQLiteDatabase) -> Any?): Any? =
        withContext(Dispatchers.IO) {
            // This runs on the IO dispatcher because opening and querying are blocking calls.
            val db = getDatabase(context) ?: return@withContext fallback
            readWithFallback(db, what, fallback) { block(db) }
        }

    /** [runWithDatabase] with the result typed as [fallback]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withDatabase(context: Context, what: String, fallback: T, block: (SQLiteDatabase) -> T): T =
        runWithDatabase(context, what, fallback) { block(it) } as T

    /**
     * Writes the clip [filename] of [source] from the database to a temporary file and hands it to
     * [save]; null when the database has no such clip.
     */
    suspend fun exportClip(context: Context, source: String, filename: String, save: suspend (File) -> File?): File? {
        val bytes = withDatabase(context, "clip $source/$filename", null as ByteArray?) { db ->
            db.rawQuery("SELECT data FROM android WHERE source = ? AND file = ? LIMIT 1", arrayOf(source, filename))
                .use { c -> if (c.moveToFirst()) c.getBlob(0) else null }
        } ?: return null
        val tmp = File.createTempFile("local_audio", "." + filename.substringAfterLast('.', "mp3"), context.cacheDir)
        try {
            tmp.writeBytes(bytes)
            return save(tmp)
        } finally {
            tmp.delete()
        }
    }

    /**
     * Runs a maintenance action under the lock: the database is closed and
     * forgotten first, so the next reader reopens the file, then [block] runs.
     */
    suspend fun resetLocalAudio(context: Context, block: suspend () -> Any?): Any? = mutex.withLock {
        // The connection is closed and cleared before the block runs, so nothing holds the old
        // file meanwhile and the next read reopens it.
        database?.close()
        database = null
        lastError = null
        val result = block()
        // Drop the local source's entries from the audio cache as well.
        FileUtils.delete(
            File(AudioCache(context).context.cacheDir, "audioCache").apply { mkdirs() }
                .resolve("local_audio".replace(Regex("[^A-Za-z0-9_]"), "_"))
        )
        result
    }
}
