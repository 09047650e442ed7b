/*
 * Looks up per-character kanji data in the dictionary database for the characters given. Both
 * variants deduplicate the characters and query them in chunks, with one placeholder per
 * character. They group the rows by character, then build a map keyed by the caller's characters:
 * variant 0 maps to ImportedKanji, variant 1 to a list of FrequencyTag. Empty input, no
 * dictionaries of the needed kind, or no matching rows all give an empty map.
 */
package unnamed

import android.content.Context

import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.ImportedKanji

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** Loads imported kanji entries (variant 0) or frequency tags (variant 1) for the given characters. */
internal class KanjiDictionaryLoader(
    private val variant: Int,
    private val context: Context,
    private val query: String,
    private val kanjiChars: List<Char>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Map<Char, Any> {
        // Returns before the database is opened when there is nothing to look up.
        if (kanjiChars.isEmpty()) return emptyMap()
        val (db, index) = DictionaryDatabaseOpener.open(context, query)
        return if (variant == 0) {
            if (index.kanjiDictionaries.isEmpty()) return emptyMap()
            val byChar = HashMap<String, HashMap<String, Triple<String, String, String>>>()
            // Each distinct character is queried once, and every chunk of keys becomes its own IN
            // query with a matching number of placeholders.
            for (chunk in kanjiChars.map { it.toString() }.toKeySet().toKeyList().chunkedForQuery()) {
                db.rawQuery(
                    "SELECT character, dict_id, onyomi, kunyomi, meanings FROM kanji " +
                        "WHERE character IN (${chunk.joinToString(",") { "?" }})",
                    chunk.toTypedArray(),
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val character = cursor.getString(0)
                        val dictId = cursor.getString(1)
                        val perChar = byChar.getOrPut(character) { HashMap() }
                        // putIfAbsent keeps the first row seen for a dictionary, so later rows for
                        // the same character and dictionary are ignored.
                        perChar.putIfAbsent(dictId, Triple(cursor.getString(2), cursor.getString(3), cursor.getString(4)))
                    }
                }
            }
            if (byChar.isEmpty()) return emptyMap()

            buildMap<Char, ImportedKanji> {
                for (ch in kanjiChars) {
                    val perChar = byChar[ch.toString()] ?: continue
                    // The first kanji dictionary in index order that has a row for this character
                    // is used. For example, with index [A, B] and rows only from B, B is picked.
                    val entry = index.kanjiDictionaries.firstOrNull { it.dictId in perChar } ?: continue
                    val row = perChar.getValue(entry.dictId)
                    val on = parseReadingList(row.first)
                    val kun = parseReadingList(row.second)
                    // Meanings are stored as a JSON string array; malformed JSON gives no meanings
                    // rather than failing the whole load.
                    val meanings = try {
                        JsonFormats.json.decodeFromString(ListSerializer(String.serializer()), row.third).toList()
                    } catch (_: Exception) {
                        emptyList()
                    }
                    // With splitReadings, the on and kun lists stay separate. Otherwise both are
                    // empty and their concatenation fills the last field. A missing language
                    // defaults to en.
                    put(ch, ImportedKanji(
                        meanings,
                        if (entry.splitReadings) on else emptyList(),
                        if (entry.splitReadings) kun else emptyList(),
                        entry.language ?: "en",
                        if (entry.splitReadings) emptyList() else on + kun,
                    ))
                }
            }
        } else {
            if (index.frequencyDictionaries.isEmpty()) return emptyMap()
            val byChar = HashMap<String, ArrayList<Pair<String, String>>>() // (dictId, display)
            for (chunk in kanjiChars.map { it.toString() }.toKeySet().toKeyList().chunkedForQuery()) {
                // ORDER BY rowid keeps the rows in stored order, so the joined displays follow
                // that order.
                db.rawQuery(
                    "SELECT character, dict_id, display FROM kanji_frequency " +
                        "WHERE character IN (${chunk.joinToString(",") { "?" }}) ORDER BY rowid",
                    chunk.toTypedArray(),
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        val list = byChar.getOrPut(cursor.getString(0)) { ArrayList() }
                        list.add(Pair(cursor.getString(1), cursor.getString(2)))
                    }
                }
            }
            if (byChar.isEmpty()) return emptyMap()
            buildMap {
                for (ch in kanjiChars) {
                    val rows = byChar[ch.toString()] ?: continue
                    // The LinkedHashSet drops duplicate displays per dictionary while keeping
                    // first-seen order.
                    val displaysByDict = HashMap<String, LinkedHashSet<String>>()
                    for ((dictId, display) in rows)
                        displaysByDict.getOrPut(dictId) { linkedSetOf() }.add(display)
                    val tags = ArrayList<FrequencyTag>()
                    // Tags follow the index's frequency dictionary order. A dictionary with no
                    // rows for the character adds no tag, and a character left with no tags is not
                    // put in the map.
                    for ((dictId, name) in index.frequencyDictionaries) {
                        val displays = displaysByDict[dictId] ?: continue
                        // For example, displays {"12", "15"} become "12 · 15".
                        val value = displays.joinToString(" \u00b7 ")
                        val numeric = index.frequencyRanks[dictId]
                        tags.add(FrequencyTag(name, value, numeric))
                    }
                    if (tags.isNotEmpty()) put(ch, tags)
                }
            }
        }
    }
}
