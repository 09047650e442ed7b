package unnamed

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] between the rows of a vertical list shown in [fragment]. */
class DividerDecoration(fragment: Fragment, divider: Drawable) :
    DividerItemDecoration(fragment.requireContext(), RecyclerView.VERTICAL) {

    init {
        setDrawable(divider)
    }
}
