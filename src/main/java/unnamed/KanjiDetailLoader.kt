/*
 * Builds a KanjiDetail for one character from the kanjidic table of the dictionary database. It
 * returns null when the database can't be opened, has already been closed, or holds no row for the
 * character. Meanings come from the configured language when that language has any, and from
 * English otherwise.
 */
package unnamed

import com.lorvirix.model.KanjiDetail

class KanjiDetailLoader(
    private val database: DictionaryHelper,
    private val character: Char,
    private val language: String
) {
    suspend fun load(): KanjiDetail? {
        val db = database.openDatabase() ?: return null
        // The database may already have been closed.
        try {
            // The reference keeps the database open for the query. The finally block at the end
            // gives it back on every path, including the early null return.
            db.acquireReference()
        } catch (e: IllegalStateException) { return null }

        return try {
            db.rawQuery(
                "SELECT on_readings, kun_readings, jlpt, grade, stroke_count " +
                        "FROM kanjidic WHERE literal=?", arrayOf<String>(character.toString())
            ).use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                // Readings are stored comma-separated, and blank pieces are dropped. For example,
                // "a,,b" gives [a, b], and an empty column gives an empty list.
                val onReadings = cursor.getString(0).split(',')
                    .filter { s -> !s.isBlank() }
                val kunReadings = cursor.getString(1).split(',')
                    .filter { s -> !s.isBlank() }
                val jlpt = cursor.getInt(2)
                val grade = cursor.getInt(3)
                val strokeCount = cursor.getInt(4)
                // An empty list for the local language counts as missing, so English is tried
                // instead. meaningsLang then reports "en", keeping the label in step with the list
                // actually returned.
                val localMeanings = if (language != "en") {
                    HunyuanMtModelEngine.loadKanjiMeanings(db, character, language)?.takeIf { m -> m.isNotEmpty() }
                } else {
                    null
                }
                val meanings = localMeanings ?: HunyuanMtModelEngine.loadKanjiMeanings(db, character, "en").orEmpty()
                val meaningsLang = if (localMeanings != null) language else "en"

                KanjiDetail(
                    kanji = character,
                    meanings = meanings,
                    meaningsLang = meaningsLang,
                    onReadings = onReadings,
                    kunReadings = kunReadings,
                    jlpt = jlpt,
                    grade = grade,
                    strokeCount = strokeCount
                )
            }
        } finally {
            db.releaseReference()
        }
    }
}
