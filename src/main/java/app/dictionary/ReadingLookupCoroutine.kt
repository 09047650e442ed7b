/*
 * Turns a text into dictionary entries by trying three strategies in order and returning the first
 * that finds ids. The first takes entries whose kanji form and reading both match, the second
 * exact term matches, and the third each deinflected form. Every strategy passes its ids to
 * loadEntries, and only the deinflected path passes a non-null howTerm. Returns null when there is
 * no database or nothing matches.
 */
package app.dictionary

import android.util.Log

suspend fun readingLookup(
    dictionary: app.dictionary.DictionaryRepository,
    expectedReading: String?,
    text: String
): LookupResult? {
    val db = dictionary.getDatabase() ?: return null

    // When a reading is available, narrow the kanji lookup by that reading.
    if (expectedReading != null) {
        // First: find entries where reading matches parsed reading
        val narrowedIds = buildList<Long> {
            // An entry qualifies only if it has both this kanji text and this reading; at most
            // eight ids are kept, highest freq_score first.
            db.rawQuery(
                "SELECT DISTINCT k.entry_id\n" +
                "               FROM kanji k\n" +
                "               JOIN entry e ON e.id = k.entry_id\n" +
                "               JOIN reading r ON r.entry_id = k.entry_id\n" +
                "               WHERE k.text = ? AND r.text = ?\n" +
                "               ORDER BY e.freq_score DESC LIMIT 8",
                arrayOf(text, expectedReading)
            ).use { cursor ->
                while (cursor.moveToNext()) add(cursor.getLong(0))
            }
        }
        // When the narrowed search finds nothing, execution falls through to the plain lookups
        // below instead of returning null.
        if (narrowedIds.isNotEmpty()) {
            Log.d("DictionaryManager", "lookup($text, reading=$expectedReading): narrowed ids=$narrowedIds")
            return dictionary.loadEntries(db, narrowedIds, null)
        }
    }

    val ids = dictionary.findEntryIds(db, text)
    if (ids.isNotEmpty()) {
        Log.d("DictionaryManager", "lookup($text): exact match ids=$ids")
        return dictionary.loadEntries(db, ids, null)
    }

    val deinflected = Deinflector.deinflect(text)
    // Forms are tried in Deinflector's order, and the first form with any id wins; later forms are
    // never queried.
    for (form in deinflected) {
        val formIds = dictionary.findEntryIds(db, form.term)
        if (formIds.isNotEmpty()) {
            return dictionary.loadEntries(db, formIds, form.howTerm)
        }
    }
    return null
}
