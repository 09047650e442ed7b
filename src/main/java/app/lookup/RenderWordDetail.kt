package app.lookup

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import app.dictionary.DictionaryRepository
import app.ocr.AudioPlayer
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Populates the detail sheet for a tapped [word]: resolves its dictionary entry
 * and binds the dictionary content, or a "not found" header when there is none.
 * Once an entry is shown, the view is scrolled to the top and the button below
 * it is wired up.
 */
suspend fun renderWordDetail(
    sheet: WordDetailSheet,
    content: LinearLayout,
    word: String,
    scrollView: ScrollView?,
    ankiButton: Button,
    targetLang: String,
    detailLang: String,
) {
    val repository = DictionaryRepository.create(sheet.appContext())
    // Only the first entry is used. A null response or empty data is shown as "not found".
    val jishoWord = withContext(Dispatchers.IO) { lookupWord(repository, word, targetLang) }
        ?.data?.firstOrNull()

    // Bail out if the sheet is no longer attached once the lookup returns.
    if (!sheet.isReady()) return

    // Because of the earlier return, this check is made only when the sheet is still attached.
    if (jishoWord != null) {
        sheet.populateDetails(content, jishoWord, repository)
    } else {
        sheet.addSectionTitle(
            content,
            sheet.resources().getString(R.string.word_detail_not_found, word),
            textSizeSp = 14f, colorRes = R.color.text_hint,
        )
        // The not-found path skips scrolling and does not make the button visible.
        return
    }
    // Scrolling happens only after the entry's content is bound.
    scrollView?.scrollTo(0, 0)

    // A new player is created on each render for this button's listener.
    val audioPlayer = AudioPlayer(sheet.appContext())
    ankiButton.visibility = View.VISIBLE
    // Reached only with a found entry, so the listener always receives a non-null word.
    ankiButton.setOnClickListener(
        AnkiReviewClickListener(audioPlayer, sheet, word, jishoWord, detailLang),
    )
}
