package unnamed

import android.content.ContentValues
import android.graphics.Rect

/**
 * Adds a replaced capture text to the history as a new row when the row of the text it replaced
 * is no longer pending ([HistoryReplaceAction]); the parameter names are the caller's.
 */
@Suppress("UNUSED_PARAMETER")
fun ContextStore.requestTranslation(
    historyId: Long,
    text: String,
    translation: String?,
    originalText: String,
    sourceLanguage: Category2,
    backSide: String,
    localImageUri: String,
    sessionId: String,
    targetLanguageCode: String,
    croppedBytes: Rect,
    readingText: String?,
) {
    val values = ContentValues()
    values.put("at_ms", historyId)
    values.put("source_text", text)
    values.put("translation", translation)
    values.put("source_lang", originalText)
    values.put("target_lang", backSide)
    values.put("provenance", localImageUri)
    values.put("session_id", sessionId)
    values.put("norm_key", targetLanguageCode)
    values.put("source_lang_id", sourceLanguage.tag)
    EntriesDatabase.open(context).insert("entries", null, values)
    EntriesDatabase.changeCounter.value = (EntriesDatabase.changeCounter.value as Number).toLong() + 1L
}
