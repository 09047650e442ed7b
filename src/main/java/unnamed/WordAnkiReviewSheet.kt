package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sheet that shows a word as it will go to Anki (headword, reading, part of speech,
 * translations, example sentences, deck) and adds it, as a note of the app's word type, to the
 * chosen deck.
 */
class WordAnkiReviewSheet : SheetDialogFragment() {
    private var word: WordCard? = null
    private var screenshotPath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val card = word
        if (card == null) {
            // Recreated by the system without the word it was opened for.
            dismissAllowingStateLoss()
            return null
        }
        val context = requireContext()
        // A deck saved by id alone takes its name from AnkiDroid.
        val deckName = AnkiDeckApi(context).getDeckName()
            ?: runCatching { AnkiApiContext(context).loadDecks()[AnkiDeckApi(context).getDeckId()] as String? }.getOrNull()
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        rows.setPadding(padding, padding, padding, padding)
        val lines = listOfNotNull(
            getString(R.string.anki_sheet_title_new_card),
            if (card.reading.isNullOrEmpty()) card.headword else "${card.headword} (${card.reading})",
            card.partOfSpeech,
            definition(card),
            card.sentenceEn,
            card.sentenceEs,
            if (deckName == null) getString(R.string.anki_no_deck_selected) else getString(R.string.anki_deck_label_format, deckName),
        )
        for (line in lines) {
            val text = TextView(context)
            text.text = line
            text.setPadding(0, padding / 4, 0, padding / 4)
            rows.addView(text)
        }
        val add = Button(context)
        add.text = getString(R.string.cd_add_to_anki)
        add.setOnClickListener { addWord(card, add) }
        rows.addView(add)
        val scroll = NestedScrollView(context)
        scroll.addView(rows)
        return scroll
    }

    private fun addWord(card: WordCard, button: Button) {
        val context = requireContext().applicationContext
        val deckId = AnkiDeckApi(context).getDeckId()
        if (deckId < 0L) {
            Toast.makeText(context, R.string.anki_no_deck_selected, Toast.LENGTH_SHORT).show()
            return
        }
        button.isEnabled = false
        val picture = screenshotPath
        lifecycleScope.launch {
            val added = withContext(Dispatchers.IO) {
                val values = mapOf(
                    "Expression" to card.headword,
                    "Reading" to card.reading,
                    "PartOfSpeech" to card.partOfSpeech,
                    "Definition" to definition(card),
                    "Examples" to listOfNotNull(card.sentenceEn, card.sentenceEs).joinToString("<br>"),
                    "Frequency" to card.jlptLevels.joinToString(" "),
                    "Picture" to picture?.let { AnkiApiContext(context).storeScreenshot(it) },
                    "Notes" to card.sourceLabel,
                )
                WordActions.addNote(context, deckId, ResultData.WORD, values)
            }
            CompletionAction(0).onComplete(context, ResultData.WORD, added)
            if (added) {
                dismissAllowingStateLoss()
            } else {
                button.isEnabled = true
            }
        }
    }

    private fun definition(card: WordCard): String? =
        card.topTranslations.ifEmpty { listOfNotNull(card.bestTranslation) }.joinToString("; ").ifEmpty { null }

    companion object {
        /** A sheet for the word; mask bit 4096 leaves the screenshot out. */
        @JvmStatic
        fun newInstance(
            headword: String,
            reading: String?,
            partOfSpeech: String?,
            level: Int,
            jlptLevels: List<String>,
            bestTranslation: String?,
            topTranslations: List<String>,
            surface: String?,
            lemma: String?,
            sentenceEn: String?,
            sentenceEs: String?,
            sourceLabel: String?,
            screenshotPath: String?,
            surfaceForm: String?,
            canonicalForm: String?,
            mask: Int,
        ): WordAnkiReviewSheet = WordAnkiReviewSheet().also {
            it.word = WordCard(
                headword, reading, partOfSpeech, level, jlptLevels, bestTranslation, topTranslations, surface,
                lemma, sentenceEn, sentenceEs, sourceLabel, surfaceForm, canonicalForm,
            )
            it.screenshotPath = if (mask and 4096 != 0) null else screenshotPath
        }

        /** A sheet for one dictionary candidate of the result screen; [anchorLabel] goes to the note's Notes. */
        @JvmStatic
        fun newInstance(
            word: String,
            reading: String?,
            pos: String?,
            definition: String?,
            screenshotPath: String?,
            freqScore: Int,
            notes: String?,
            targetSettings: Category2,
            anchorLabel: String?,
        ): WordAnkiReviewSheet = newInstance(
            word, reading, pos, freqScore, emptyList(), definition, emptyList(), null, null, notes, null,
            anchorLabel, screenshotPath, null, null, 0,
        )
    }
}
