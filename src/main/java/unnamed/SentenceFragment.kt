package unnamed

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import com.lorvirix.MainActivity

/**
 * A fragment of the main screen that shows one sentence and its words: the sentence it was opened
 * for, the popup dialog it may sit in, and the fragment manager its word sheets are shown in.
 */
open class SentenceFragment : BaseFragment() {
    @JvmField
    var sentenceContext: SentenceState? = null

    @JvmField
    var popupDialog: Dialog? = null

    fun isLoaded(): Boolean = isAdded

    fun getSheetManager(): FragmentManager = childFragmentManager

    fun requireHostActivity(): MainActivity = requireActivity() as MainActivity
}
