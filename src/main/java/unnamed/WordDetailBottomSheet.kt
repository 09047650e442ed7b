package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lorvirix.R
import com.lorvirix.model.PendingTranslation

/**
 * The word-detail bottom sheet (bottom_sheet_word_detail): a word's headword, badges, definitions
 * and words section, bound by WordDetailBinder from the sheet's LookupArgs. A word tapped or looked
 * up in it opens another sheet for that word.
 */
class WordDetailBottomSheet : SheetDialogFragment(), LookupView {
    private var lookupArgs: LookupArgs? = null
    private var binder: WordDetailBinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = lookupArgs
        if (args == null) {
            // Recreated by the system without the arguments it was opened with.
            dismissAllowingStateLoss()
            return null
        }
        val content = inflater.inflate(R.layout.bottom_sheet_word_detail, container, false)
        binder = WordDetailBinder(requireContext(), viewLifecycleOwner.lifecycleScope, this).also { it.bind(content, args) }
        return content
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }

    override fun isReady(): Boolean = isAdded

    override fun isEnabled(): Boolean = isAdded

    override fun showWord(word: String, reading: String?, surface: String?, lookupForm: String, lookupReading: String?) {
        openWord(word, reading, surface, lookupForm, lookupReading)
    }

    override fun showLookup(word: String, reading: String?, surface: String?, lookupForm: String, lookupReading: String?) {
        openWord(word, reading, surface, lookupForm, lookupReading)
    }

    /** The sheet has no panel host: its word card goes to the permission screen as WordDetailPanel.launchAnki sends a panel's. */
    override fun submitToAnki(card: AnkiCardDraft) {
        if (!isAdded) return
        startActivity(WordDetailPanel.cardIntent(requireContext(), card))
    }

    private fun openWord(word: String, reading: String?, surface: String?, lookupForm: String, lookupReading: String?) {
        if (!isAdded) return
        // A word opened from the sheet carries no sentence, pending translation or explanation.
        newInstance(2288, null, null, word, reading, surface, null, null, null, lookupForm, lookupReading, null, false)
            .show(parentFragmentManager, "WordDetailBottomSheet")
    }

    companion object {
        /** A sheet for the given word; mask clears or copies arguments as LookupArgs describes. */
        @JvmStatic
        fun newInstance(
            mask: Int,
            explanation: Explanation2?,
            pending: PendingTranslation?,
            word: String,
            reading: String?,
            surface: String?,
            screenshotPath: String?,
            sentenceOriginal: String?,
            sentenceTranslation: String?,
            lookupForm: String,
            lookupReading: String?,
            sentenceWordResults: Map<*, *>?,
            embedded: Boolean,
        ): WordDetailBottomSheet =
            WordDetailBottomSheet().also {
                it.lookupArgs = LookupArgs(
                    mask, explanation, pending, word, reading, surface, screenshotPath, sentenceOriginal,
                    sentenceTranslation, lookupForm, lookupReading, sentenceWordResults, embedded,
                )
            }
    }
}
