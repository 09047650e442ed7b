package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.sync.Mutex
import java.io.File

typealias DatabaseOpener = DictionaryDatabaseOpener
typealias DictionaryDownloadManager = DictionaryDatabaseOpener
typealias LanguageTag = YomitanCategory
typealias PlaygroundWebViewClient = YomitanCategory
typealias DictionaryFeature = YomitanCategory

/** One kanji dictionary of the index, in section order. */
data class KanjiDictionaryInfo(
    val dictId: String,
    val splitReadings: Boolean,
    val language: String?,
)

/**
 * The imported Yomitan dictionaries of one source language, per section and in the user's order,
 * with their accent colours.
 */
class DictionaryIndex(
    val groups: List<Pair<String, String>>,
    val firstGroupOnly: Boolean,
    val kanjiDictionaries: List<KanjiDictionaryInfo>,
    val frequencyDicts: List<Pair<String, String>>,
    val frequencyDictionaries: List<Pair<String, String>>,
    val pitchDictIds: List<String>,
    val colors: Map<String, Int?>,
) {
    val orders: Map<String, Int?> get() = colors
    val frequencyDictOrder: Map<String, Int?> get() = colors
    val frequencyRanks: Map<String, Int?> get() = colors

    companion object {
        fun removeDictionary(context: Context, dictName: String) {
            DictionaryDatabaseOpener.deleteDictionary(context, dictName)
        }
    }
}

/**
 * Opens the SQLite database that holds the ingested Yomitan dictionaries and builds the index of
 * the dictionaries configured for a source language.
 */
object DictionaryDatabaseOpener {
    @JvmField val lock = Mutex()
    @JvmField val markers = HashMap<String, Any?>()

    private var database: SQLiteDatabase? = null

    /** The built indexes, per source language. */
    @JvmField val queryCache = HashMap<String, DictionaryIndex>()
    @JvmField val dictionaryInfo = HashMap<String, DictionaryEntryRecord>()
    @JvmField var cachedDictionaryList: List<DictionaryEntryRecord>? = null

    private val SCHEMA = arrayOf(
        "CREATE TABLE IF NOT EXISTS term (dict_id TEXT NOT NULL, term TEXT NOT NULL, reading TEXT NOT NULL, score REAL NOT NULL DEFAULT 0, defs TEXT NOT NULL, pos TEXT NOT NULL DEFAULT '')",
        "CREATE INDEX IF NOT EXISTS term_term ON term (term)",
        "CREATE TABLE IF NOT EXISTS term_sc (term_rowid INTEGER PRIMARY KEY, content BLOB NOT NULL)",
        "CREATE TABLE IF NOT EXISTS frequency (term TEXT NOT NULL, reading TEXT, dict_id TEXT NOT NULL, display TEXT NOT NULL, value REAL)",
        "CREATE INDEX IF NOT EXISTS frequency_term ON frequency (term)",
        "CREATE TABLE IF NOT EXISTS pitch (term TEXT NOT NULL, reading TEXT NOT NULL, dict_id TEXT NOT NULL, downstep INTEGER NOT NULL, variant INTEGER NOT NULL DEFAULT 0)",
        "CREATE INDEX IF NOT EXISTS pitch_term ON pitch (term)",
        "CREATE TABLE IF NOT EXISTS kanji (character TEXT NOT NULL, dict_id TEXT NOT NULL, onyomi TEXT NOT NULL, kunyomi TEXT NOT NULL, meanings TEXT NOT NULL)",
        "CREATE INDEX IF NOT EXISTS kanji_character ON kanji (character)",
        "CREATE TABLE IF NOT EXISTS kanji_frequency (character TEXT NOT NULL, dict_id TEXT NOT NULL, display TEXT NOT NULL)",
        "CREATE INDEX IF NOT EXISTS kanji_frequency_character ON kanji_frequency (character)",
        "CREATE TABLE IF NOT EXISTS media (dict_id TEXT NOT NULL, path TEXT NOT NULL, content BLOB NOT NULL)",
        "CREATE INDEX IF NOT EXISTS media_path ON media (dict_id, path)",
        "CREATE TABLE IF NOT EXISTS ingested_dicts (dict_id TEXT PRIMARY KEY)",
    )

    private val DICT_TABLES = arrayOf("frequency", "pitch", "kanji", "kanji_frequency", "media", "ingested_dicts")

    fun databaseFile(context: Context): File = File(ReadingRepository.dictionariesRoot(context), "yomitan.db")

    @Synchronized
    fun openDatabase(context: Context): SQLiteDatabase {
        database?.takeIf { it.isOpen }?.let { return it }
        val file = databaseFile(context)
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        for (sql in SCHEMA) db.execSQL(sql)
        database = db
        return db
    }

    fun openReadWrite(context: Context): SQLiteDatabase = openDatabase(context)

    /** The database and the index of the dictionaries configured for [source]. */
    @Synchronized
    fun open(context: Context, source: String): Pair<SQLiteDatabase, DictionaryIndex> {
        val db = openDatabase(context)
        val index = queryCache.getOrPut(source) { buildIndex(context.applicationContext ?: context, db, source) }
        return Pair(db, index)
    }

    private fun buildIndex(context: Context, db: SQLiteDatabase, source: String): DictionaryIndex {
        val registry = ReadingRepository.load(context)
        val ingested = ingestedIds(db)
        val colors = HashMap<String, Int?>()
        fun section(category: YomitanCategory): List<DictionaryEntryRecord> =
            registry.getOrderedEntries(category).map { it as DictionaryEntryRecord }.filter { record ->
                record.id in ingested && (record.sourceLang == null || record.sourceLang == source)
            }.onEach { colors[it.id] = it.color }
        fun named(category: YomitanCategory) = section(category).map { Pair(it.id, it.displayName ?: it.title) }
        val kanji = section(YomitanCategory.KANJI).map {
            KanjiDictionaryInfo(it.id, (it.sourceLang ?: source) == "ja", it.targetLang)
        }
        return DictionaryIndex(
            named(YomitanCategory.TERMS),
            registry.termsSingleDictionary,
            kanji,
            named(YomitanCategory.FREQUENCY),
            named(YomitanCategory.KANJI_FREQUENCY),
            section(YomitanCategory.PITCH_ACCENT).map { it.id },
            colors,
        )
    }

    private fun ingestedIds(db: SQLiteDatabase): Set<String> {
        val ids = LinkedHashSet<String>()
        db.rawQuery("SELECT dict_id FROM ingested_dicts", null).use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getString(0))
        }
        return ids
    }

    /** Ids of the registered dictionaries whose data is not (or no longer) in the database. */
    fun loadSelectedIds(context: Context): Set<String> {
        val ingested = ingestedIds(openDatabase(context))
        return ReadingRepository.load(context).dictionaries.map { it.id }.filter { it !in ingested }.toSet()
    }

    fun findDictionariesToHeal(context: Context): Set<String> = loadSelectedIds(context)

    /** The terms of the frequency dictionaries (jpdb keywords and the like) known for Japanese. */
    fun loadKeywords(context: Context): Set<String> {
        val (db, index) = open(context, "ja")
        val keywords = LinkedHashSet<String>()
        for ((dictId, _) in index.frequencyDicts) {
            db.rawQuery("SELECT DISTINCT term FROM frequency WHERE dict_id = ?", arrayOf(dictId)).use { cursor ->
                while (cursor.moveToNext()) keywords.add(cursor.getString(0))
            }
        }
        return keywords
    }

    /** Drops the cached indexes, so the next open reads the registry again. */
    @Synchronized
    fun refresh() {
        queryCache.clear()
        dictionaryInfo.clear()
        cachedDictionaryList = null
    }

    fun commit() = refresh()

    fun reloadDictionaries() = refresh()

    /** Deletes every row of the dictionary [dictId]. */
    fun purgeDictionary(db: SQLiteDatabase, dictId: String) {
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM term_sc WHERE term_rowid IN (SELECT rowid FROM term WHERE dict_id = ?)", arrayOf(dictId))
            db.execSQL("DELETE FROM term WHERE dict_id = ?", arrayOf(dictId))
            for (table in DICT_TABLES) db.execSQL("DELETE FROM $table WHERE dict_id = ?", arrayOf(dictId))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun deleteDictionary(context: Context, dictId: String) {
        purgeDictionary(openDatabase(context), dictId)
        markers.remove(dictId)
        refresh()
    }
}
