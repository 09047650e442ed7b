package unnamed

import android.view.View

/**
 * An action run on a view; returns whether it was performed.
 */
fun interface ViewAction {
    fun perform(child: View): Boolean
}
