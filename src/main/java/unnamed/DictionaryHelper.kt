package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.dictionary.Deinflector
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.KanjiDetail

/** A dictionary word found for a text: its form, its other form (or reading) and what goes with it. */
data class WordMatch<T>(val word: String, val surface: String?, val senseId: T)

/** A dictionary phrase over [length] tokens from token [start]: its text, lemma and reading. */
data class PhraseMatch(val start: Int, val length: Int, val text: String, val lemma: String, val reading: String?)

/**
 * The Japanese dictionary database (dict.sqlite of the Japanese pack): entries, readings and
 * kanjidic, shared by every caller.
 */
class DictionaryHelper(private val context: Context) {
    @JvmField var sqlite: SQLiteDatabase? = null

    private val dictionary = DatabaseFactory.create(context, Category2.JA)

    /** The open database, or null when the Japanese pack is missing or it cannot be opened. */
    @Synchronized
    fun open(): SQLiteDatabase? {
        sqlite?.takeIf { it.isOpen }?.let { return it }
        dictionary.db = null
        return dictionary.open().also { sqlite = it }
    }

    fun openDatabase(): SQLiteDatabase? = open()

    /** Whether the headword table carries its own rank_score column (else entry.freq_score ranks). */
    fun searchOptions(db: SQLiteDatabase): Boolean =
        db.rawQuery("PRAGMA table_info(headword)", null).use { cursor ->
            var found = false
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow("name")) == "rank_score") found = true
            }
            found
        }

    /** The entries for [word] (exact, else through its deinflected forms), those with [reading] first. */
    fun lookupEntries(word: String, reading: String?): DictionaryResponse? {
        val db = open() ?: return null
        return lookup(this, db, word, reading)
    }

    /** The first entry whose headword or reading is [surface], one with [reading] preferred. */
    fun lookupFirstEntry(surface: String, reading: String?): DictionaryEntry? {
        val db = open() ?: return null
        val entries = loadEntries(db, surface)
        return entries.firstOrNull { reading != null && it.headwords.any { h -> h.reading == reading } } ?: entries.firstOrNull()
    }

    /** The entries whose headword or reading is [text], the most frequent first. */
    fun loadEntries(db: SQLiteDatabase, text: String): List<DictionaryEntry> =
        DatabaseFactory.loadEntries(db, DatabaseFactory.findEntryIds(db, text))

    /** Up to [limit] words that start with [prefix]: headword (or reading), headword and reading. */
    fun fetchKanjiLookup(prefix: String, limit: Int): List<WordMatch<String?>> {
        val db = open() ?: return emptyList()
        val words = ArrayList<WordMatch<String?>>()
        for (id in searchEntryIds(db, prefix, limit, searchOptions(db))) {
            val (headword, reading) = loadHeadwordAndReading(db, id)
            val word = headword ?: reading ?: continue
            words.add(WordMatch(word, word, reading))
        }
        return words
    }

    /**
     * The other dictionary words [surface] can stand for besides [lemma]: their form, reading and
     * the [details] of the token. Forms in [exclude] are left out.
     */
    fun findAlternatives(surface: String, lemma: String, details: List<String>, exclude: Set<String>): List<WordMatch<List<String>>> {
        val db = open() ?: return emptyList()
        val keys = LinkedHashSet<String>()
        keys.add(surface)
        for (form in Deinflector.deinflect(surface)) keys.add(form.term)
        val seen = HashSet<String>()
        val words = ArrayList<WordMatch<List<String>>>()
        for (key in keys) {
            for (id in DatabaseFactory.findEntryIds(db, key)) {
                val (headword, reading) = loadHeadwordAndReading(db, id)
                val word = headword ?: reading ?: continue
                if (word == lemma || word in exclude || !seen.add(word)) continue
                words.add(WordMatch(word, reading, details))
            }
        }
        return words
    }

    /**
     * The dictionary phrases in [tokens]: runs of two to four tokens (or one, with [singleTokens])
     * whose text or lemma (the last token in dictionary form) is a headword or reading, or a term
     * of the imported dictionaries [dictIds]. With [longestOnly] the longest phrase claims its
     * tokens and overlapping ones are dropped. Texts in [exclude] are skipped. Null without a
     * database.
     */
    fun findPhrases(
        tokens: List<Morpheme2>,
        singleTokens: Boolean,
        dictIds: Collection<String>,
        exclude: Set<String>,
        longestOnly: Boolean,
    ): List<PhraseMatch>? {
        val db = open() ?: return null
        val phrases = ArrayList<PhraseMatch>()
        val claimed = BooleanArray(tokens.size)
        val shortest = if (singleTokens) 1 else 2
        for (start in tokens.indices) {
            var length = minOf(4, tokens.size - start)
            while (length >= shortest) {
                val run = tokens.subList(start, start + length)
                if (longestOnly && (start until start + length).any { claimed[it] }) {
                    length--
                    continue
                }
                val text = run.joinToString("") { it.surface }
                val last = run.last()
                val lemma = run.dropLast(1).joinToString("") { it.surface } + (last.dictionaryForm ?: last.surface)
                if (text !in exclude && lemma !in exclude) {
                    val key = listOf(text, lemma).firstOrNull { DatabaseFactory.findEntryIds(db, it).isNotEmpty() }
                        ?: listOf(text, lemma).firstOrNull { isImportedTerm(it, dictIds) }
                    if (key != null) {
                        val id = DatabaseFactory.findEntryIds(db, lemma).firstOrNull()
                        val reading = if (id != null) loadHeadwordAndReading(db, id).second else null
                        phrases.add(PhraseMatch(start, length, text, lemma, reading))
                        if (longestOnly) {
                            for (i in start until start + length) claimed[i] = true
                            break
                        }
                    }
                }
                length--
            }
        }
        return phrases
    }

    private fun isImportedTerm(term: String, dictIds: Collection<String>): Boolean {
        if (dictIds.isEmpty()) return false
        val ids = dictIds.toList()
        return DictionaryDatabaseOpener.openDatabase(context).rawQuery(
            "SELECT 1 FROM term WHERE term = ? AND dict_id IN (" + ids.joinToString(",") { "?" } + ") LIMIT 1",
            (listOf(term) + ids).toTypedArray(),
        ).use { it.moveToFirst() }
    }

    /** The readings of the entries whose headword is one of [lemmas], per lemma. */
    fun kanjiReadings(lemmas: Collection<String>): Map<String, Set<String>> {
        val db = open() ?: return emptyMap()
        val readings = HashMap<String, MutableSet<String>>()
        for (chunk in lemmas.distinct().chunked(500)) {
            db.rawQuery(
                "SELECT h.text, r.text FROM headword h JOIN reading r ON r.entry_id = h.entry_id WHERE h.text IN (" +
                    chunk.joinToString(",") { "?" } + ") ORDER BY r.position",
                chunk.toTypedArray(),
            ).use { cursor ->
                while (cursor.moveToNext()) readings.getOrPut(cursor.getString(0)) { LinkedHashSet() }.add(cursor.getString(1))
            }
        }
        return readings
    }

    suspend fun loadKanjiDetail(kanji: Char, language: String): KanjiDetail? =
        KanjiDetailLoader(this, kanji, language).load()

    companion object {
        @Volatile private var instance: DictionaryHelper? = null

        @JvmStatic
        fun getInstance(context: Context): DictionaryHelper =
            instance ?: synchronized(this) {
                instance ?: DictionaryHelper(context.applicationContext ?: context).also { instance = it }
            }

        /** The helper's companion, as the merged code reads it. */
        @JvmField
        val sharedEngine: HunyuanMtModelEngine = HunyuanMtModelEngine.VARIANT_1

        /**
         * The entries for [text]: exact matches, else those of its first deinflected form that has
         * any (that form is returned with them). Entries with [reading] come first.
         */
        @JvmStatic
        fun lookup(helper: DictionaryHelper, db: SQLiteDatabase, text: String, reading: String?): DictionaryResponse? {
            var entries = helper.loadEntries(db, text)
            var deinflection = emptyList<app.dictionary.DeinflectedForm>()
            if (entries.isEmpty()) {
                for (form in Deinflector.deinflect(text)) {
                    val found = helper.loadEntries(db, form.term)
                    if (found.isNotEmpty()) {
                        entries = found
                        deinflection = listOf(form)
                        break
                    }
                }
            }
            if (entries.isEmpty()) return null
            if (!reading.isNullOrEmpty()) {
                entries = entries.sortedByDescending { entry -> entry.headwords.any { it.reading == reading } }
            }
            return DictionaryResponse(entries, deinflection)
        }

        /** The entries [ids], for one chunk of a longer id list. */
        @JvmStatic
        fun loadLevels(db: SQLiteDatabase, ids: List<Long>): List<DictionaryEntry> = DatabaseFactory.loadEntries(db, ids)

        @JvmStatic
        fun searchEntryIds(db: SQLiteDatabase, query: String, limit: Int, useRankScore: Boolean): List<Long> =
            HunyuanMtModelEngine.searchEntryIds(db, query, limit, useRankScore)

        @JvmStatic
        fun loadHeadwordAndReading(db: SQLiteDatabase, entryId: Long): Pair<String?, String?> =
            HunyuanMtModelEngine.headwordAndReading(db, entryId)
    }
}
