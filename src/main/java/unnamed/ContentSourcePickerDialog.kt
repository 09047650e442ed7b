/*
 * Shows a full-screen list of content sources for one field. The field name and the currently
 * chosen source come from the arguments, and a different choice is reported through
 * progressCallback. onViewCreated sets fieldName and current before it builds the toolbar and the
 * list, so both lateinit fields are unset until the view exists.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import com.lorvirix.R

/**
 * Full-screen picker for choosing the content source a field is
 * populated from.
 */
class ContentSourcePickerDialog : SheetDialogFragment() {

    /**
     * Chooses the dark or light full-screen theme from the current context each time the dialog
     * asks for its theme.
     */
    override fun getThemeResId(): Int {
        return if (isDarkTheme(requireContext()))
            R.style.Theme_LorviRix_FullScreenDialog
        else
            R.style.Theme_LorviRix_White_FullScreenDialog
    }

    lateinit var fieldName: String
    lateinit var current: ContentSource
    /**
     * Set by the caller before the dialog is shown; if it stays null, a pick only dismisses the
     * dialog.
     */
    @JvmField var progressCallback: Transformer<Any?, Any?>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.context.theme.applyCurrentStyle(requireContext())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_anki_content_source_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, PaddingSetter2(6))

        val args = arguments
        // Without arguments there is no field to show, so the dialog closes before either lateinit
        // field is assigned.
        if (args == null) { dismissInternal(false, false); return }

        fieldName = args.getString("field_name").orEmpty()
        // A missing name, or one that matches no ContentSource constant, falls back to NONE.
        current = ContentSource.values().firstOrNull {
            it.name == args.getString("current")
        } ?: ContentSource.NONE

        val context = requireContext()

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title = context.getString(R.string.anki_content_source_pick_title, fieldName)
        toolbar.setNavigationOnClickListener { dismissInternal(false, false) }

        val listContainer = view.findViewById<LinearLayout>(R.id.contentSourceListContainer)
        val list = ContentSourcePickerList(context, current) { source ->
            dismissInternal(false, false)
            // Picking the source that is already current closes the dialog without a callback.
            if (source != current) progressCallback?.transform(source)
        }
        listContainer.addView(list.createView(listContainer))
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full screen in onStart, once the dialog has a window to size.
        dialog?.window?.apply {
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.AnimSlideRight)
            setSystemBarAppearance(this, requireContext())
        }
    }
}
