package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lorvirix.R

class AnkiDeckPickerDialog : SheetDialogFragment() {

    var onDeckSelected: ((String) -> Unit)? = null

    /** Hears that the deck list changed (a deck was added in the picker), before the list is read again. */
    @JvmField
    var deckListFactory: Supplier<*>? = null

    /** Hears the id and name of a deck added in the picker. */
    @JvmField
    var onConfirm: ((Long, String) -> Unit)? = null

    /** Reads the decks again and shows them in place of the old list. */
    fun reload(animate: Boolean, scrollToTop: Boolean) {
        val container = view?.findViewById<LinearLayout>(R.id.deckListContainer) ?: return
        container.removeAllViews()
        val deckList = PopupTabLayout(
            requireContext(),
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            { deck: String ->
                onDeckSelected?.invoke(deck)
                dismiss()
            },
            { dismiss() },
        )
        container.addView(deckList.createView(container))
    }

    override fun getTheme(): Int = if (requireContext().isDarkTheme) R.style.Theme_LorviRix_FullScreenDialog
                                   else R.style.Theme_LorviRix_White_FullScreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Applied after super creates the dialog, since the theme being changed belongs to the
        // dialog's own context.
        dialog.context.theme.applyCurrentStyle(requireContext())
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window is available here, before it is shown, so it can be sized to full screen and
        // given the slide animation.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.AnimSlideRight)
            setSystemBarAppearance(requireContext())
        }
    }

    /** The dialog's content: its view, with the list built in onViewCreated. */
    fun buildContent(): View = requireView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_anki_deck_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the dialog content clear of the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top padding is replaced with the system bar inset. Because it is set rather
            // than added, repeated inset passes do not stack.
            v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
            insets
        }
        view.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { dismiss() }

        val container = view.findViewById<LinearLayout>(R.id.deckListContainer)
        val deckList = PopupTabLayout(
            requireContext(),
            LifecycleScopes.scopeOf(viewLifecycleOwner),
            { deck: String ->
                onDeckSelected?.invoke(deck)
                // The selection is delivered before dismissing, so the caller gets the deck first.
                dismiss()
            },
            { dismiss() },
        )
        container.addView(deckList.createView(container))
    }
}
