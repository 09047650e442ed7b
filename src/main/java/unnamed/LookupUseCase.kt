package unnamed

import android.content.Context

/** Whether a word has structured (styled) content in the imported dictionaries, and each dictionary's CSS by id. */
class StructuredContentBulk(
    val styleable: Boolean,
    val cssByDictName: Map<String, String>,
)

/** The structured-content lookups of the imported (Yomitan) dictionaries. */
object LookupUseCase {
    /**
     * Styling is active for [word] when one of its terms has structured content; the CSS is the
     * styles.css each dictionary ships.
     */
    fun lookupStructuredContentBulkFull(context: Context, word: String): StructuredContentBulk {
        val db = DictionaryDatabaseOpener.openDatabase(context)
        val styleable = db.rawQuery(
            "SELECT 1 FROM term_sc JOIN term ON term.rowid = term_sc.term_rowid WHERE term.term = ? LIMIT 1",
            arrayOf(word),
        ).use { it.moveToFirst() }
        if (!styleable) return StructuredContentBulk(false, emptyMap())
        val css = LinkedHashMap<String, String>()
        db.rawQuery("SELECT dict_id, content FROM media WHERE path = ?", arrayOf("styles.css")).use { cursor ->
            while (cursor.moveToNext()) {
                css[cursor.getString(0)] = String(cursor.getBlob(1), Charsets.UTF_8)
            }
        }
        return StructuredContentBulk(true, css)
    }

    /** The structured content of the term rows [rowids], by row id; the rowid query needs no source language. */
    suspend fun lookupStructuredContentByRowids(context: Context, rowids: List<Long>): Map<Long, String> =
        DictionaryLookupLambda(rowids, context, "").lookupSc()
}
