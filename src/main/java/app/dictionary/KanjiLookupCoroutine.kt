/*
 * Looks up one kanji in the kanjidic table and builds a KanjiDetail from the first matching row.
 * It returns null when there is no database or no row matches.
 */
package app.dictionary

suspend fun kanjiLookup(
    dictionary: app.dictionary.DictionaryRepository,
    char: Char
): KanjiDetail? {
    val db = dictionary.getDatabase() ?: return null
    db.rawQuery(
        "SELECT meanings, on_readings, kun_readings, jlpt, grade, stroke_count FROM kanjidic WHERE literal=?",
        arrayOf(char.toString())
    ).use { c ->
        if (!c.moveToFirst()) return null
        return KanjiDetail(
            char = char,
            meanings = c.getString(0).split('\t').filter { it.isNotBlank() },
            onReadings = c.getString(1).split(',').filter { it.isNotBlank() },
            kunReadings = c.getString(2).split(',').filter { it.isNotBlank() },
            jlpt = c.getInt(3),
            grade = c.getInt(4),
            strokeCount = c.getInt(5)
        )
    }
}
