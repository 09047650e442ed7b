package unnamed

import android.widget.Toast
import com.lorvirix.R

/**
 * Saves the hidden state of [word]. If saving fails, puts back the
 * in-memory state captured before the change, lays out the popup
 * again while it shows results, and tells the user.
 */
suspend fun hiddenWordSaveJob(
    popup: AccordionPopup,
    targetLang: Language,
    word: String,
    reading: String?,
    capturedHiddenWords: Boolean,
    capturedOverride: Boolean?,
    capturedOriginal: Translation?,
) {
    val ok = HiddenWordsStore.updateWordState(
        popup.context, targetLang, word, reading, true
    )
    if (!ok) {
        // Only values captured before the change are restored; false or null means there was
        // nothing to put back.
        if (capturedHiddenWords) popup.hiddenWords.add(word)
        if (capturedOverride != null) popup.hiddenWordReadingOverrides[word] = capturedOverride
        if (capturedOriginal != null) popup.translationCacheOriginal[word] = capturedOriginal
        // Relayout needs parsed results; a hidden popup skips both relayout and toast.
        if (popup.isVisible && popup.parsedText != null) popup.layoutResults()
        if (popup.isVisible) {
            Toast.makeText(
                popup.context, R.string.hidden_word_save_failed, Toast.LENGTH_SHORT
            ).show()
        }
    }
}
