package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.Headword
import com.lorvirix.model.Sense
import java.io.File

/** The inflected forms a pack gives for an entry, read by the conjugation tables. */
typealias EntryExtras = SourceForm

/**
 * The dictionary database (dict.sqlite) of one language pack, opened read-only on first use.
 */
class DatabaseFactory(private val context: Context, private val language: Category2) {
    @JvmField var db: SQLiteDatabase? = null
    @JvmField var cache: Map<String, Any?> = emptyMap()

    val file: File get() = File(SuspendHelper.packDir(context, language), "dict.sqlite")

    /** The open database, or null when the pack has none or it cannot be opened. */
    @Synchronized
    fun open(): SQLiteDatabase? {
        db?.takeIf { it.isOpen }?.let { return it }
        val f = file
        if (!f.isFile) return null
        return try {
            SQLiteDatabase.openDatabase(f.path, null, SQLiteDatabase.OPEN_READONLY).also { db = it }
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    fun close() {
        db?.close()
        db = null
        cache = emptyMap()
    }

    /** The keys that are a headword of the database, in one query per 500 keys. */
    fun filterExisting(keys: Collection<String>): Set<String> {
        val database = open() ?: return emptySet()
        val found = HashSet<String>()
        for (chunk in keys.distinct().chunked(500)) {
            database.rawQuery(
                "SELECT DISTINCT text FROM headword WHERE text IN (" + chunk.joinToString(",") { "?" } + ")",
                chunk.toTypedArray(),
            ).use { cursor ->
                while (cursor.moveToNext()) found.add(cursor.getString(0))
            }
        }
        return found
    }

    /** The entries whose headword or reading is [text], or null when there are none. */
    fun lookupEntry(text: String): DictionaryResponse? {
        val database = open() ?: return null
        val entries = loadEntries(database, findEntryIds(database, text))
        return if (entries.isEmpty()) null else DictionaryResponse(entries)
    }

    fun fetch(text: String): DictionaryResponse? = lookupEntry(text)

    /** The stem of a word in the pack's language, as its dictionary stems lookups; null: none. */
    @JvmField var stemmer: ((String) -> String)? = null

    /**
     * The entries of every key in turn ([text], its diacritic-stripped form, its stem), each as
     * written and in lower case, as a headword, reading or listed inflected form; each entry once,
     * in key order. When none is found, the headwords whose own stem is [stemmed].
     */
    fun findEntries(text: String, stripped: String?, stemmed: String?): DictionaryResponse? {
        val database = open() ?: return null
        val ids = LinkedHashSet<Long>()
        for (key in listOfNotNull(text, stripped, stemmed).flatMap { listOf(it, it.lowercase()) }.distinct()) {
            ids.addAll(findEntryIds(database, key))
            database.rawQuery("SELECT DISTINCT entry_id FROM form WHERE form = ?", arrayOf(key)).use { cursor ->
                while (cursor.moveToNext()) ids.add(cursor.getLong(0))
            }
        }
        val stem = stemmer
        if (ids.isEmpty() && stemmed != null && stem != null) {
            // Stems are mostly prefixes of the words but for their last letter (citi: city); each headword starting with
            // the stem less that letter is stemmed in turn.
            database.rawQuery(
                "SELECT h.entry_id, h.text FROM headword h JOIN entry e ON e.id = h.entry_id WHERE h.text LIKE ? ESCAPE '\\' ORDER BY e.freq_score DESC",
                arrayOf(stemmed.take(maxOf(1, stemmed.length - 1)).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"),
            ).use { cursor ->
                while (cursor.moveToNext()) if (stem(cursor.getString(1)) == stemmed) ids.add(cursor.getLong(0))
            }
        }
        val entries = loadEntries(database, ids.toList())
        return if (entries.isEmpty()) null else DictionaryResponse(entries)
    }

    /** The inflected forms of the entry [entryId], with their grammatical tags. */
    fun loadExtras(entryId: Long): List<EntryExtras> {
        val database = open() ?: return emptyList()
        val forms = ArrayList<EntryExtras>()
        database.rawQuery("SELECT form, tags FROM form WHERE entry_id = ? ORDER BY position", arrayOf(entryId.toString())).use { cursor ->
            while (cursor.moveToNext()) forms.add(SourceForm(cursor.getString(0), splitList(cursor.getString(1)).toSet()))
        }
        return forms
    }

    /** Up to [limit] first headwords that start with [prefix], the best ranked first. */
    fun searchTerms(prefix: String, limit: Int): List<String> {
        val database = open() ?: return emptyList()
        val key = prefix.trim()
        val upper = PrefixRange.upperBound(key) ?: return emptyList()
        val words = ArrayList<String>()
        database.rawQuery(
            "SELECT h.text AS t, MAX(e.freq_score + (CASE WHEN h.text = ? THEN 1000000000 ELSE 0 END)) AS s FROM headword h JOIN entry e ON e.id = h.entry_id WHERE h.position = 0 AND h.text >= ? AND h.text < ? GROUP BY h.text ORDER BY s DESC LIMIT ?",
            arrayOf(key, key, upper, limit.toString()),
        ).use { cursor ->
            while (cursor.moveToNext()) words.add(cursor.getString(0))
        }
        return words
    }

    fun readCacheEntries(prefix: String, limit: Int): List<String> = searchTerms(prefix, limit)

    fun readWords(prefix: String, limit: Int): List<String> = searchTerms(prefix, limit)

    companion object {
        /**
         * The tables of a language pack's dict.sqlite. Lists inside a column are tab-separated,
         * kanjidic readings comma-separated. The reading table is empty for languages without
         * readings, kanjidic and kanji_meaning are filled in the Japanese pack only; kanji is the
         * headword table under the name the Japanese tokenizer reads.
         */
        @JvmField
        val SCHEMA = arrayOf(
            "CREATE TABLE IF NOT EXISTS entry (id INTEGER PRIMARY KEY, freq_score INTEGER NOT NULL DEFAULT 0, is_common INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS headword (entry_id INTEGER NOT NULL, position INTEGER NOT NULL, text TEXT NOT NULL, rank_score INTEGER NOT NULL DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS headword_text ON headword (text)",
            "CREATE INDEX IF NOT EXISTS headword_entry ON headword (entry_id)",
            "CREATE VIEW IF NOT EXISTS kanji AS SELECT entry_id, position, text FROM headword",
            "CREATE TABLE IF NOT EXISTS reading (entry_id INTEGER NOT NULL, position INTEGER NOT NULL, text TEXT NOT NULL, rank_score INTEGER NOT NULL DEFAULT 0, uk_applicable INTEGER NOT NULL DEFAULT 1)",
            "CREATE INDEX IF NOT EXISTS reading_text ON reading (text)",
            "CREATE INDEX IF NOT EXISTS reading_entry ON reading (entry_id)",
            "CREATE TABLE IF NOT EXISTS sense (entry_id INTEGER NOT NULL, position INTEGER NOT NULL, glosses TEXT NOT NULL, pos TEXT NOT NULL DEFAULT '', misc TEXT NOT NULL DEFAULT '', info TEXT NOT NULL DEFAULT '')",
            "CREATE INDEX IF NOT EXISTS sense_entry ON sense (entry_id)",
            "CREATE TABLE IF NOT EXISTS form (entry_id INTEGER NOT NULL, position INTEGER NOT NULL, form TEXT NOT NULL, tags TEXT NOT NULL DEFAULT '')",
            "CREATE INDEX IF NOT EXISTS form_entry ON form (entry_id)",
            "CREATE TABLE IF NOT EXISTS kanjidic (literal TEXT PRIMARY KEY, meanings TEXT NOT NULL, on_readings TEXT NOT NULL, kun_readings TEXT NOT NULL, jlpt INTEGER NOT NULL DEFAULT 0, grade INTEGER NOT NULL DEFAULT 0, stroke_count INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS kanji_meaning (literal TEXT NOT NULL, lang TEXT NOT NULL, meanings TEXT NOT NULL)",
        )

        @JvmStatic
        fun splitList(value: String?): List<String> =
            value?.split('\t')?.filter { it.isNotBlank() } ?: emptyList()

        /**
         * Ids of the entries with a headword equal to [text] or a reading equal to either kana
         * spelling of it (as the prefix search matches readings), the most frequent first.
         */
        @JvmStatic
        fun findEntryIds(db: SQLiteDatabase, text: String): List<Long> {
            val ids = ArrayList<Long>()
            val kana = HunyuanMtModelEngine.kanaVariants(text)
            db.rawQuery(
                "SELECT e.id FROM entry e WHERE e.id IN (SELECT entry_id FROM headword WHERE text = ? UNION SELECT entry_id FROM reading WHERE text IN (" +
                    kana.joinToString(",") { "?" } + ")) ORDER BY e.freq_score DESC",
                arrayOf(text) + kana,
            ).use { cursor ->
                while (cursor.moveToNext()) ids.add(cursor.getLong(0))
            }
            return ids
        }

        /** The entries [ids], in that order; ids without an entry row are skipped. */
        @JvmStatic
        fun loadEntries(db: SQLiteDatabase, ids: List<Long>): List<DictionaryEntry> = ids.mapNotNull { loadEntry(db, it) }

        @JvmStatic
        fun loadEntry(db: SQLiteDatabase, id: Long): DictionaryEntry? {
            val idArg = arrayOf(id.toString())
            val (freqScore, isCommon) = db.rawQuery("SELECT freq_score, is_common FROM entry WHERE id = ?", idArg).use { cursor ->
                if (!cursor.moveToFirst()) return null
                Pair(cursor.getInt(0), cursor.getInt(1) != 0)
            }
            val written = ArrayList<Pair<String, Int>>()
            db.rawQuery("SELECT text, rank_score FROM headword WHERE entry_id = ? ORDER BY position", idArg).use { cursor ->
                while (cursor.moveToNext()) written.add(Pair(cursor.getString(0), cursor.getInt(1)))
            }
            val readings = ArrayList<Triple<String, Int, Boolean>>()
            db.rawQuery("SELECT text, rank_score, uk_applicable FROM reading WHERE entry_id = ? ORDER BY position", idArg).use { cursor ->
                while (cursor.moveToNext()) readings.add(Triple(cursor.getString(0), cursor.getInt(1), cursor.getInt(2) != 0))
            }
            // Every written form is paired with every reading; an entry without written forms has
            // reading-only headwords, one without readings written-only ones.
            val headwords = ArrayList<Headword>()
            if (written.isEmpty()) {
                for ((text, rank, uk) in readings) headwords.add(Headword(null, text, isCommon, rankScore = rank, ukApplicable = uk))
            } else if (readings.isEmpty()) {
                for ((text, rank) in written) headwords.add(Headword(text, null, isCommon, rankScore = rank))
            } else {
                for ((text, rank) in written) {
                    for ((reading, readingRank, uk) in readings) {
                        headwords.add(Headword(text, reading, isCommon, rankScore = rank + readingRank, ukApplicable = uk))
                    }
                }
            }
            val senses = ArrayList<Sense>()
            db.rawQuery("SELECT glosses, pos, misc, info FROM sense WHERE entry_id = ? ORDER BY position", idArg).use { cursor ->
                while (cursor.moveToNext()) {
                    senses.add(
                        Sense(
                            splitList(cursor.getString(0)),
                            splitList(cursor.getString(1)),
                            emptyList(),
                            emptyList(),
                            splitList(cursor.getString(3)),
                            splitList(cursor.getString(2)),
                        )
                    )
                }
            }
            val main = written.firstOrNull()?.first ?: readings.firstOrNull()?.first ?: return null
            return DictionaryEntry(
                mainHeadword = main,
                packId = id,
                isCommon = isCommon,
                headwords = headwords,
                definitions = senses,
                freqScore = freqScore,
                alternateForms = written.drop(1).map { it.first },
                isExpression = com.lorvirix.model.expressionFrom(senses),
            )
        }

        @JvmStatic
        fun create(context: Context, language: Category2): DatabaseFactory =
            DatabaseFactory(context.applicationContext ?: context, language)
    }
}
