/*
 * Looks up headwords beginning with the trimmed query and returns their words, ranked by score and
 * without duplicates. The query fixes a text range between itself and a computed upper bound,
 * reads entry ids while holding a reference on the database, and maps each id to a word through
 * wordForEntry.
 */
package unnamed

suspend fun DictionaryDatabase2.headwordLookup(query: String, limit: Int, useReading: Boolean): List<String> {
    val str = query.trim()
    if (str.length == 0) return emptyList()
    val db = this.openDatabase() ?: return emptyList()
    // A null bound ends the lookup with an empty list; otherwise it closes the text range queried
    // below.
    val string2 = TextNormalizer2.prefixUpperBound(str) ?: return emptyList()
    try {
        db.acquireReference()
    } catch (e: IllegalStateException) {
        // The database is already closed.
        return emptyList()
    }
    try {
        // Prefix match on headwords, one row per entry ranked by its best
        // frequency score; an exact spelling outranks any score.
        val ids = ArrayList<Long>()
        db.rawQuery(
            "SELECT h.entry_id AS eid, " +
                "MAX(e.freq_score + (CASE WHEN h.text = ? THEN 1000000000 ELSE 0 END)) AS s " +
                "FROM headword h JOIN entry e ON e.id = h.entry_id " +
                "WHERE h.text >= ? AND h.text < ? " +
                "GROUP BY h.entry_id " +
                "ORDER BY s DESC LIMIT ?",
            arrayOf(str, str, string2, limit.toString()),
        ).use { cursor -> while (cursor.moveToNext()) ids += cursor.getLong(0) }
        val words = ArrayList<String>()
        for (id in ids) {
            // Ids with no word are skipped, so the result may be shorter than limit.
            val w = this.wordForEntry(db, id, useReading) ?: continue
            words += w
        }
        // toSet keeps first-seen order, so duplicate words drop and the score order survives.
        return words.toSet().toList()
    } finally {
        // Runs even if the query throws, so every acquired reference is released.
        db.releaseReference()
    }
}
