package unnamed

import android.view.View

/** Moves the input focus to a view that is not part of a scrolled group. */
object FocusRequester {
    @JvmStatic
    fun requestFocus(view: View): Boolean = view.requestFocus()
}
