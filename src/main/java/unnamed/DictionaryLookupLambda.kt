/*
 * Looks up frequency tags, pitch downsteps and stored per-term content for a set of keys in a
 * SQLite database that DatabaseOpener.open(context, word) returns together with a DictionaryIndex.
 * Each lookup deduplicates its keys, queries them in chunks of IN placeholders, and groups the
 * rows by term. It then maps each requested key to results filtered by kana-normalized reading and
 * ordered by the index's dictionary lists. Keys with no result are left out of the returned maps,
 * and empty input returns an empty map before the database is opened.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.lorvirix.model.FrequencyTag
import unnamed.CommonHelpers.concatStrings

class DictionaryLookupLambda(
    private val collection: Collection<*>,
    private val context: Context,
    private val word: String,
) {
    /**
     * The collection must hold (term, reading) pairs; rows are fetched once per distinct term and
     * then filtered per reading, so several readings of one term share a single query.
     */
    suspend fun lookupFrequency(): Map<Pair2<String, String>, List<FrequencyTag>> {
        @Suppress("UNCHECKED_CAST")
        val collection = this.collection as Collection<Pair2<String, String>>
        if (collection.isEmpty()) return emptyMap()

        val opened = DatabaseOpener.open(context, word)
        val db = opened.first as SQLiteDatabase
        val dictionaryIndex = opened.second as DictionaryIndex

        if (dictionaryIndex.frequencyDicts.isEmpty()) return emptyMap()

        val grouped = HashMap<String, MutableList<FrequencyEntry>>()
        for (chunk in collection.map { it.first }.distinct().chunkedForQuery()) {
            // ORDER BY rowid fixes row order, so the first non-null value kept per dictionary and
            // the order of joined display strings follow insertion order.
            val sql = concatStrings("SELECT term, reading, dict_id, display, value FROM frequency WHERE term IN (", chunk.joinToString(",") { "?" }, ") ORDER BY rowid")
            db.rawQuery(sql, chunk.toTypedArray()).use { it ->
                while (it.moveToNext()) {
                    val word = it.getString(0)
                    val list = grouped.getOrPut(word) { mutableListOf() }

                    list.add(FrequencyEntry(
                        it.getString(1), it.getString(2), it.getString(3),
                        if (it.isNull(4)) null
                        else it.getDouble(4)
                    ))
                }
            }
        }
        if (grouped.isEmpty()) return emptyMap()

        return buildMap {
            for (key in collection) {
                val byDict = grouped[key.first] ?: continue

                val tags = run {
                    // Only the requested reading is normalized; stored readings are compared
                    // exactly, so a stored katakana reading never matches.
                    val match = normalizeKana(key.second)

                    // Entries without a reading apply to every reading of the term.
                    val display = HashMap<String, LinkedHashSet<String>>()
                    val rank = HashMap<String, Double?>()
                    for (entry in byDict) {
                        if (entry.reading == null || entry.reading == match) {
                            display.getOrPut(entry.dictId) { LinkedHashSet() }.add(entry.display)
                            // Only the first non-null value per dictionary becomes its rank; later
                            // values for the same dictionary are ignored.
                            if (entry.value != null && !rank.containsKey(entry.dictId)) {
                                rank[entry.dictId] = entry.value
                            }
                        }
                    }
                    val out = mutableListOf<FrequencyTag>()
                    // Walking frequencyDicts means tags follow its order and dictionaries missing
                    // from it are dropped; displays "1200" and "1300" from one dictionary become
                    // "1200 · 1300".
                    for ((dictId, dictName) in dictionaryIndex.frequencyDicts) {
                        out += display[dictId]?.joinToString(" · ")?.let { FrequencyTag(dictName, it, dictionaryIndex.frequencyDictOrder[dictId], rank[dictId]) } ?: continue
                    }
                    out
                }

                // Keys whose term has rows but no matching reading get no map entry rather than an
                // empty list.
                if (tags.isNotEmpty()) {
                    put(key, tags)
                }
            }
        }
    }

    suspend fun lookupPitch(): Map<Pair2<String, String>, List<Int>> {
        @Suppress("UNCHECKED_CAST")
        val collection = this.collection as Collection<Pair2<String, String>>
        if (collection.isEmpty()) return emptyMap()
        val opened = DatabaseOpener.open(context, word)
        val db = opened.first as SQLiteDatabase
        val dictionaryIndex = opened.second as DictionaryIndex

        // With no pitch dictionaries configured, nothing can be chosen, so the query is skipped.
        if (dictionaryIndex.pitchDictIds.isEmpty()) return emptyMap()
        val terms = collection.map { it.first }
        val grouped = HashMap<
                Pair2<String, String>,
                HashMap<String, MutableList<Int>>
                >().also { map ->
            val chunks = terms.distinct().chunkedForQuery()

            for (chunk in chunks) {
                // ORDER BY variant keeps each dictionary's downsteps in variant order in the
                // returned list.
                val sql = concatStrings("SELECT term, reading, dict_id, downstep FROM pitch WHERE term IN (", chunk.joinToString(",") { "?" }, ") ORDER BY variant")

                db.rawQuery(sql, chunk.toTypedArray()).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows are grouped by the stored reading exactly, while the lookup below
                        // uses the normalized request reading.
                        val pair1 = Pair2(cursor.getString(0), cursor.getString(1))

                        map
                            .getOrPut(pair1) { HashMap() }
                            .getOrPut(cursor.getString(2)) { mutableListOf() }
                            .add(cursor.getInt(3))
                    }
                }
            }
        }
        if (grouped.isEmpty()) return emptyMap()

        return buildMap {
            for (key in collection) {
                val byDict = grouped[
                    Pair2(
                        key.first,
                        normalizeKana(key.second)
                        )
                    ] ?: continue

                // The first dictionary in preference order that has an entry wins.
                val chosen = dictionaryIndex.pitchDictIds.firstNotNullOfOrNull { id ->
                    if (id in byDict) id else null
                }
                    ?: continue
                // toList copies the grouped list, so the result shares no mutable list with the
                // grouping map.
                put(key, byDict.getValue(chosen).toList())
            }
        }
    }

    suspend fun lookupSc(): Map<Long, String> {
        if (collection.isEmpty()) return emptyMap()
        // Only the database half of the opened pair is needed here.
        val db = DatabaseOpener.open(context, word).first as SQLiteDatabase

        return buildMap {
            for (chunk in collection.toList().chunkedForQuery()) {
                // Elements are converted through Number to Long strings for binding; an element
                // that is not a Number throws ClassCastException.
                db.rawQuery(concatStrings("SELECT term_rowid, content FROM term_sc WHERE term_rowid IN (", chunk.joinToString(",") { "?" }, ")"), chunk.map { (it as Number).toLong().toString() }.toTypedArray()).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Rows whose content cannot be decompressed are skipped.
                        val content = ZlibCodec.decompress(cursor.getBlob(1)) ?: continue
                        // Without ORDER BY, a term_rowid appearing in several rows keeps whichever
                        // row is read last.
                        put(cursor.getLong(0), String(content, Charsets.UTF_8))
                    }
                }
            }
        }
    }

    // Converts katakana to the matching hiragana.
    private fun normalizeKana(input: String): String {
        val sb = StringBuilder()
        for (ch in input) {
            val code = ch.code
            // Katakana ァ through ヶ shift down by 0x60 to hiragana, so 0x30AB カ becomes 0x304B か;
            // the long-vowel mark 0x30FC lies outside the range and is left unchanged.
            val converted = if (code in 0x30A1..0x30F6) code - 0x60 else code
            sb.append(converted.toChar())
        }
        return sb.toString()
    }
}

// Splits the keys of an IN (...) query into chunks that stay below SQLite's limit on bound
// arguments.
internal fun <T> List<T>.chunkedForQuery(): List<List<T>> = chunked(500)
