package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The translation history: translated entries and the sessions collapsed in the history list, in
 * one SQLite database that is read and written on its own thread.
 */
object EntriesDatabase {
    private const val NAME = "translation_history.db"

    /** The one thread every history read and write runs on. */
    @JvmField
    val dispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "TranslationHistoryStore") }.asCoroutineDispatcher()

    @JvmField
    val background: CoroutineContext = dispatcher

    /** Bumped after every change to the stored entries, so observers reload. */
    @JvmField
    val changeCounter = StateHolder(0L)

    @JvmField
    val counter: StateHolder = changeCounter

    @JvmField
    val changes: Flow<Any?> = changeCounter

    @Volatile
    private var helper: SQLiteOpenHelper? = null

    enum class QueryMode { HISTORY_BOOKMARK, HISTORY_IDS }

    @JvmStatic
    fun open(context: Context): SQLiteDatabase {
        val existing = helper
        if (existing != null) {
            return existing.writableDatabase
        }
        synchronized(this) {
            val created = helper ?: Helper(context.applicationContext).also { helper = it }
            return created.writableDatabase
        }
    }

    @JvmStatic
    fun getDatabase(context: Context): SQLiteDatabase = open(context)

    @JvmStatic
    fun database(context: Context): SQLiteDatabase = open(context)

    /** The newest entries first, at most 200. */
    @JvmStatic
    fun queryHistory(context: Context, mode: QueryMode): List<HistoryEntry> {
        val entries = ArrayList<HistoryEntry>(200)
        open(context).rawQuery(
            "SELECT id, at_ms, source_text, translation, source_lang, target_lang, provenance, session_id, norm_key, backend, source_lang_id FROM entries ORDER BY id DESC LIMIT ?",
            arrayOf(200.toString()),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                entries.add(
                    HistoryEntry(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.getString(2),
                        if (cursor.isNull(3)) null else cursor.getString(3),
                        cursor.getString(4),
                        if (cursor.isNull(10)) null else CaptureLifecycleHelper.findLanguageByTag(cursor.getString(10)),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        if (cursor.isNull(9)) null else cursor.getString(9),
                    )
                )
            }
        }
        return entries
    }

    /** Drops every entry and collapsed session and signals the change. */
    @JvmStatic
    fun clear(context: Context) {
        val database = open(context)
        database.delete("entries", null, null)
        database.delete("collapsed_sessions", null, null)
        changeCounter.value = (changeCounter.value as Number).toLong() + 1L
    }

    /** [changeCounter] as the count it holds. */
    @Suppress("UNCHECKED_CAST")
    val changeCount: MutableStateFlow<Long>
        get() = changeCounter as MutableStateFlow<Long>

    /**
     * Drops what is kept for each of [sessionIds] once no entry of it is left: its collapsed row,
     * and the stored capture images no session uses any more.
     */
    @JvmStatic
    fun deleteSessions(context: Context, database: SQLiteDatabase, sessionIds: List<String>) {
        for (sessionId in sessionIds) {
            val inUse = database.rawQuery("SELECT 1 FROM entries WHERE session_id = ? LIMIT 1", arrayOf(sessionId))
                .use { cursor -> cursor.moveToFirst() }
            if (!inUse) database.delete("collapsed_sessions", "session_id = ?", arrayOf(sessionId))
        }
        TranslationImageStore.sweepHistoryImages(context)
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE entries (id INTEGER PRIMARY KEY AUTOINCREMENT, at_ms INTEGER NOT NULL, source_text TEXT NOT NULL, translation TEXT, source_lang TEXT NOT NULL, target_lang TEXT NOT NULL, provenance TEXT NOT NULL, session_id TEXT NOT NULL, norm_key TEXT NOT NULL, backend TEXT, source_lang_id TEXT)"
            )
            db.execSQL("CREATE INDEX entries_session ON entries (session_id, norm_key)")
            db.execSQL("CREATE TABLE collapsed_sessions (session_id TEXT PRIMARY KEY)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}

/** Marks the session [key] collapsed in the history list, or open again, and signals the change. */
internal fun applyHistoryChange(context: Context, collapsed: Boolean, key: String) {
    val database = EntriesDatabase.open(context)
    if (collapsed) {
        val values = ContentValues()
        values.put("session_id", key)
        database.insertWithOnConflict("collapsed_sessions", null, values, SQLiteDatabase.CONFLICT_IGNORE)
    } else {
        database.delete("collapsed_sessions", "session_id = ?", arrayOf(key))
    }
    EntriesDatabase.changeCount.value = EntriesDatabase.changeCount.value + 1
}

/** [EntriesDatabase] under the name the session cleanup reads. */
object EntryDatabase {
    @JvmField
    val changeCounter: StateHolder = EntriesDatabase.changeCounter

    @JvmStatic
    fun database(context: Context): SQLiteDatabase = EntriesDatabase.open(context)
}
