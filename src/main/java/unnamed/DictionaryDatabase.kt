package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse

/** The Yomitan enrichment of a language's dictionary, as the Chinese and pack engines name it. */
typealias DictionaryEngine = MultiTypeHolder

/** One sense of a Chinese entry: its row id, glosses and parts of speech. */
data class ZhSense(val id: Long, val glosses: List<String>, val partsOfSpeech: List<String>)

/** One Chinese entry under one of its headwords and one of its pinyin readings. */
data class ZhEntry(
    val id: Long,
    val headword: String,
    val pinyin: String,
    val senses: List<ZhSense>,
    val freqScore: Int,
    val isCommon: Boolean,
) {
    /** The row as [DictionaryEntryMapper] reads it: the pinyin as its headword, the text as its written form. */
    fun toRawEntry(): RawEntry {
        val weight = freqScore.coerceIn(0, 100)
        val rawSenses = senses.map {
            RawSense(ArrayList(it.glosses), it.partsOfSpeech.joinToString(","), ArrayList<String>(), it.id, weight, isCommon)
        }
        return RawEntry(headword, pinyin, pinyin, listOf(headword), rawSenses)
    }
}

/**
 * The entry found for a word: [matchedByReading] when the given reading picked another row than
 * the first, and the other rows' readings, [excluded] from glossing.
 */
data class ZhLookup(val response: DictionaryResponse, val matchedByReading: Boolean, val excluded: Set<String>)

/** The pinyin readings the dictionary gives a word, and whether its standalone pinyin is compared too. */
data class ReadingCandidates(val readings: List<String>, val needsStandalone: Boolean) {
    companion object {
        @JvmField
        val EMPTY = ReadingCandidates(emptyList(), false)
    }
}

/** A word with several readings: the options, its pinyin in context and on its own. */
data class WordReadings(
    val word: String,
    val options: List<String>,
    val contextual: List<String>?,
    val standalone: List<String>?,
)

/**
 * The Chinese dictionary (dict.sqlite of the Chinese pack): headwords in both scripts, pinyin as
 * readings. One instance serves every Chinese repository.
 */
class DictionaryDatabase(@JvmField val context: Context) {
    @JvmField var database: SQLiteDatabase? = null

    /** [open] under the name the prefix search calls it. */
    fun openDatabase(): SQLiteDatabase? = open()

    /** The locale headwords are lowercased in for prefix searches. */
    val locale: java.util.Locale get() = java.util.Locale.ROOT

    /** The open database, or null when the pack is missing or it cannot be opened. */
    @Synchronized
    fun open(): SQLiteDatabase? {
        database?.takeIf { it.isOpen }?.let { return it }
        val dictionary = DatabaseFactory.create(context, Category2.ZH)
        return dictionary.open().also { database = it }
    }

    /** Opens the database and reads the entry table once, so the first lookup does not pay for it. */
    fun preload() {
        open()?.rawQuery("SELECT count(*) FROM entry", null)?.use { it.moveToFirst() }
    }

    private fun entryIds(db: SQLiteDatabase, text: String, includeReadings: Boolean): List<Long> {
        if (includeReadings) return DatabaseFactory.findEntryIds(db, text)
        val ids = ArrayList<Long>()
        db.rawQuery(
            "SELECT e.id FROM entry e WHERE e.id IN (SELECT entry_id FROM headword WHERE text = ?) ORDER BY e.freq_score DESC",
            arrayOf(text),
        ).use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
        }
        return ids
    }

    /** The entries of [text] (a headword, or a pinyin reading with [includeReadings]), per headword and reading. */
    fun lookupEntriesFor(text: String, includeReadings: Boolean): List<ZhEntry> {
        val db = open() ?: return emptyList()
        val result = ArrayList<ZhEntry>()
        for (id in entryIds(db, text, includeReadings)) {
            val idArg = arrayOf(id.toString())
            val (freqScore, isCommon) = db.rawQuery("SELECT freq_score, is_common FROM entry WHERE id = ?", idArg).use { cursor ->
                if (cursor.moveToFirst()) Pair(cursor.getInt(0), cursor.getInt(1) != 0) else Pair(0, false)
            }
            val senses = ArrayList<ZhSense>()
            db.rawQuery("SELECT rowid, glosses, pos FROM sense WHERE entry_id = ? ORDER BY position", idArg).use { cursor ->
                while (cursor.moveToNext()) {
                    senses.add(
                        ZhSense(
                            cursor.getLong(0),
                            DatabaseFactory.splitList(cursor.getString(1)),
                            DatabaseFactory.splitList(cursor.getString(2)),
                        )
                    )
                }
            }
            if (senses.isEmpty()) continue
            val headwords = ArrayList<String>()
            db.rawQuery("SELECT text FROM headword WHERE entry_id = ? ORDER BY position", idArg).use { cursor ->
                while (cursor.moveToNext()) headwords.add(cursor.getString(0))
            }
            val readings = ArrayList<String>()
            db.rawQuery("SELECT text FROM reading WHERE entry_id = ? ORDER BY position", idArg).use { cursor ->
                while (cursor.moveToNext()) readings.add(cursor.getString(0))
            }
            // The headword that was looked up comes first, so it is the one shown.
            val ordered = if (text in headwords) listOf(text) + (headwords - text) else headwords
            for (headword in ordered) {
                for (reading in readings.ifEmpty { listOf("") }) {
                    result.add(ZhEntry(id, headword, reading, senses, freqScore, isCommon))
                }
            }
        }
        return result
    }

    /** The rows of [term] as [DictionaryEntryMapper] reads them. */
    fun lookup(term: String, includeReadings: Boolean): List<RawEntry> =
        lookupEntriesFor(term, includeReadings).map { it.toRawEntry() }

    /**
     * The entry of [word]: the row read [reading] (exactly, else without tone marks), else the
     * first. [ZhLookup.matchedByReading] tells that it was not the first row; [ZhLookup.excluded]
     * holds the other rows' readings that differ from its own. Null when nothing matched.
     */
    fun lookup(word: String, includeReadings: Boolean, reading: String?): ZhLookup? {
        val raw = lookup(word, includeReadings).ifEmpty { return null }
        val primaryIdx = DictionaryEntryMapper.indexOfHeadword(reading, raw) ?: 0
        val response = DictionaryResponse(listOf(DictionaryEntryMapper.toDictionaryEntry(raw[primaryIdx])))
        val primaryReading = DiacriticsStripper.strip(raw[primaryIdx].reading)
        val alternates = raw.withIndex()
            .filter { (i, _) -> i != primaryIdx }
            .map { it.value.reading }
            .filter { DiacriticsStripper.strip(it) != primaryReading }
            .toCollection(LinkedHashSet())
        return ZhLookup(response, primaryIdx != 0, alternates)
    }

    /** The words of [candidates] that are headwords of the dictionary; null without a database. */
    fun resolveEntries(candidates: Collection<String>): Set<String>? {
        open() ?: return null
        return DatabaseFactory.create(context, Category2.ZH).filterExisting(candidates)
    }

    /** Up to [limit] headwords (or, with [includeReadings], pinyin readings) that start with [prefix]. */
    fun readCacheEntries(prefix: String, limit: Int, includeReadings: Boolean): List<String> {
        val words = DatabaseFactory.create(context, Category2.ZH).searchTerms(prefix, limit)
        if (!includeReadings || words.size >= limit) return words
        val db = open() ?: return words
        val upper = PrefixRange.upperBound(prefix.trim()) ?: return words
        val result = LinkedHashSet(words)
        db.rawQuery(
            "SELECT h.text FROM reading r JOIN headword h ON h.entry_id = r.entry_id AND h.position = 0 JOIN entry e ON e.id = r.entry_id WHERE r.text >= ? AND r.text < ? ORDER BY e.freq_score DESC LIMIT ?",
            arrayOf(prefix.trim(), upper, limit.toString()),
        ).use { cursor ->
            while (cursor.moveToNext() && result.size < limit) result.add(cursor.getString(0))
        }
        return result.toList()
    }

    /** The distinct pinyin readings of [word], the most frequent entry first. */
    fun lookupReadingCandidates(word: String, includeReadings: Boolean): ReadingCandidates {
        val readings = lookupEntriesFor(word, includeReadings)
            .filter { it.headword == word && it.pinyin.isNotEmpty() }
            .map { it.pinyin }
            .distinct()
        // A word of several characters may have a pinyin of its own in HanLP that differs from its
        // characters' pinyin in context.
        return ReadingCandidates(readings, word.length >= 2)
    }

    companion object {
        @JvmField val lock = Any()

        @Volatile
        @JvmField
        var instance: DictionaryDatabase? = null
    }
}

/** Chinese entries to the shared entry model, through [DictionaryEntryMapper]. */
object HanziEntryMapper {
    @JvmStatic
    fun toDictionaryEntry(entry: ZhEntry): DictionaryEntry = DictionaryEntryMapper.toDictionaryEntry(entry.toRawEntry())

    /** The index of the first of [entries] read [reading] (exactly, else without tone marks), or null. */
    @JvmStatic
    fun indexOfReading(reading: String, entries: List<ZhEntry>): Int? =
        DictionaryEntryMapper.indexOfHeadword(reading, entries.map { it.toRawEntry() })
}

/** Splits Chinese text into dictionary words, for the letter words of a text. */
object LetterWords {
    private const val MAX_WORD = 8

    /** Every run of two to [MAX_WORD] characters of [texts], the words a segmentation can use. */
    @JvmStatic
    fun candidates(texts: List<String>): LinkedHashSet<String> {
        val result = LinkedHashSet<String>()
        for (text in texts) {
            for (start in text.indices) {
                for (end in start + 2..minOf(text.length, start + MAX_WORD)) result.add(text.substring(start, end))
            }
        }
        return result
    }

    /**
     * [text] in words, by maximum matching: the longest word of [words] at each position, else one
     * character. Forward from the start, or with [backward] from the end. The parts make up [text].
     */
    @JvmStatic
    fun segment(text: String, words: Set<String>, backward: Boolean): List<String> {
        val parts = ArrayList<String>()
        if (!backward) {
            var i = 0
            while (i < text.length) {
                var end = minOf(text.length, i + MAX_WORD)
                while (end > i + 1 && text.substring(i, end) !in words) end--
                parts.add(text.substring(i, end))
                i = end
            }
        } else {
            var j = text.length
            while (j > 0) {
                var start = maxOf(0, j - MAX_WORD)
                while (start < j - 1 && text.substring(start, j) !in words) start++
                parts.add(0, text.substring(start, j))
                j = start
            }
        }
        return parts
    }

    /** Whether [word] is a word of two or more characters, each a letter. */
    @JvmStatic
    fun isLetterWord(word: String): Boolean = word.length >= 2 && word.all { Character.isLetter(it) }
}

/** ViewCoordinator of a cache kind (11: the bounded result cache), as the Chinese repository names it. */
class SubstringCache(kind: Int) {
    private val coordinator = ViewCoordinator(kind)

    val store: TypedHolder get() = coordinator.cache
}

/** The characters of a text that are looked up one by one. */
object TextChars {
    /** The CJK ideographs of [text], each once, in order. */
    @JvmStatic
    fun of(text: String): List<Char> = text.filter { it in '\u4e00'..'\u9fff' || it in '\u3400'..'\u4dbf' }.toList().distinct()
}
