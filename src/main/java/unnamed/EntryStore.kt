package unnamed

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.lorvirix.model.PendingTranslation

/**
 * The Anki review sheet as a bottom sheet: hosts the [AnkiReviewSheet] content for the sentence,
 * translation and words that [LookupFragmentFactory.newInstance] put into its arguments.
 */
class EntryStore : SheetDialogFragment() {
    /** The callback waiting for the result of the activity the sheet started. */
    @JvmField var dragState: SwitchCallback? = null
    private var content: AnkiReviewSheet? = null

    /** Hands the sheet's result to the fragment manager that opened it. */
    val resultTarget: ResultTarget
        get() = ResultTarget { result -> parentFragmentManager.setFragmentResult(RESULT_KEY, result) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val words = args.getStringArray("words") ?: emptyArray()
        val readings = args.getStringArray("readings") ?: emptyArray()
        val meanings = args.getStringArray("meanings") ?: emptyArray()
        val freqScores = args.getIntArray("freq_scores") ?: IntArray(0)
        val surfaces = args.getStringArray("surfaces") ?: emptyArray()
        val fields = LinkedHashMap<String, Triple<String, String, Int>>()
        val surfaceByWord = LinkedHashMap<String, String>()
        for (i in words.indices) {
            fields[words[i]] = Triple(readings[i], meanings[i], freqScores[i])
            surfaceByWord[words[i]] = surfaces[i]
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val enrichment = args.getSerializable("enrichment") as? Map<String, WordEnrichment> ?: emptyMap()
        @Suppress("DEPRECATION")
        val sheet = AnkiReviewSheet(
            args.getString("original") ?: "",
            args.getString("translation") ?: "",
            fields,
            surfaceByWord,
            enrichment,
            args.getString("screenshot_path"),
            CaptureLifecycleHelper.parseLanguage(args.getString("source_lang")),
            args.getSerializable("pending_translation") as PendingTranslation?,
            if (args.containsKey("audio_anchor_ms")) args.getLong("audio_anchor_ms") else null,
            AnkiNotesUtils.getAnkiNotes(args),
        )
        content = sheet

        // The content is built for a panel host: a panel over this sheet's own frame stands in.
        val frame = FrameLayout(inflater.context)
        val panel = PanelManager()
        panel.context = inflater.context as? ContextThemeWrapper ?: requireActivity()
        panel.scope = lifecycleScope
        panel.container = frame
        // Releasing the panel (a sent card) closes the sheet, as it takes a panel's window down.
        panel.onRelease = Runnable { dismissAllowingStateLoss() }
        frame.addView(sheet.createView(inflater.context, frame, ViewHostDelegate(0, panel)))
        return frame
    }

    override fun onDestroyView() {
        content?.onDestroyView()
        content = null
        super.onDestroyView()
    }

    /** Receives the sheet's result. */
    fun interface ResultTarget {
        fun deliverResult(result: Bundle)
    }

    companion object {
        const val RESULT_KEY = "AnkiReviewBottomSheet"
    }
}
