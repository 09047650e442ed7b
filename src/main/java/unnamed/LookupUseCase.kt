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
     * Styling is active when the dictionary-styling setting of the registry is on; the CSS is the
     * styles.css each dictionary ships. [language] is the card language the definitions pane
     * passes (its query): the rowids it styles already belong to it.
     */
    fun lookupStructuredContentBulkFull(context: Context, language: String): StructuredContentBulk {
        val db = DictionaryDatabaseOpener.openDatabase(context)
        if (!ReadingRepository.load(context).dictionaryStyling) return StructuredContentBulk(false, emptyMap())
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
