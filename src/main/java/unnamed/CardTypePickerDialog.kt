/*
 * A full-screen dialog that lists card types and reports the one the user picks. onCreateDialog
 * applies the app's current style to the dialog theme, onCreateView inflates the layout, and
 * onViewCreated pads the view for the system bars and builds the list with CardTypeListAdapter.
 * The adapter reads selectedType through a lambda; a pick calls cardTypeListener and then
 * dismisses. Callers set cardTypeListener and selectedType before the list is built. onStart
 * stretches the window and sets a slide animation.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.lorvirix.R

internal class CardTypePickerDialog : DialogFragment() {

    /**
     * Receives the picked type and the adapter's furigana flag; when null, a pick only closes the
     * dialog.
     */
    var cardTypeListener: ((SelectedType, Boolean) -> Unit)? = null
    var selectedType: SelectedType = SelectedType.SENTENCE
    /** The card mode (sentence or word) a model picked here is mapped for. */
    @JvmField var segmentType: ResultData = ResultData.SENTENCE

    override fun onStart() {
        super.onStart()
        val dlgWindow = dialog?.window ?: return
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        dlgWindow.setLayout(-1, -1)
        dlgWindow.setWindowAnimations(R.style.AnimSlideRight)
        ThemeUtilsKt.setSystemBarAppearance(dlgWindow, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding changes, so content clears the navigation bar; returning
            // insets unconsumed still passes them to children.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            insets
        }
        // Close (X) button
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }

        // Card type list — uses the shared builder.
        val container = view.findViewById<LinearLayout>(R.id.cardTypeListContainer)
        // currentType is a lambda, so the list reads selectedType when it asks for it.
        val adapter = CardTypeListAdapter(
            requireContext(),
            viewLifecycleOwner.lifecycleScope,
            currentType = { selectedType },
            onSelected = { type, furigana ->
                cardTypeListener?.invoke(type, furigana)
                dismiss()
            },
            onDismiss = { dismiss() },
        )
        container.addView(adapter.build(parent = container))
    }

    override fun getTheme(): Int =
        if (ThemeUtilsKt.isDarkTheme(requireContext())) R.style.Theme_LorviRix_FullScreenDialog
        else R.style.Theme_LorviRix_White_FullScreenDialog

    /** The dialog's content: its view, with the list built in onViewCreated. */
    fun buildContent(): View = requireView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_anki_card_type_picker, container, false)
        return view
    }

    // Re-applies the app's current style to the dialog's theme.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val theme = dialog.context.theme
        ThemeUtilsKt.applyCurrentStyle(theme, requireContext())
        return dialog
    }
}
