package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Follows focus inside an Anki sheet: a view of the sheet that takes focus (an edit field tapped
 * or reached by keys) becomes the host's navigation anchor.
 */
internal class FocusListener(
    @JvmField val sheetView: View,
    private val host: ViewHostDelegate,
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus == null) return
        // Focus elsewhere in the window is not the sheet's.
        var parent: Any? = newFocus
        while (parent is View && parent !== sheetView) parent = parent.parent
        if (parent === sheetView) host.updateAnchor(newFocus)
    }
}
