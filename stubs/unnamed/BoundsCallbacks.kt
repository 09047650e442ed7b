// Stands in for RecyclerView's ViewBoundsCheck.Callback as the merged holder reads it from a ValueProvider
// that gives the LayoutManager: the parent's and a child's edges along the layout's scroll axis.
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

val ValueProvider.layout: RecyclerView.LayoutManager get() = get() as RecyclerView.LayoutManager

/** 0 lays out horizontally, 1 vertically. */
val ValueProvider.type: Int get() = if (layout.canScrollHorizontally()) 0 else 1

fun RecyclerView.LayoutManager.childAt(index: Int): View? = getChildAt(index)

fun ValueProvider.parentStart(): Int = if (type == 0) layout.paddingLeft else layout.paddingTop

fun ValueProvider.parentEnd(): Int =
    if (type == 0) layout.width - layout.paddingRight else layout.height - layout.paddingBottom

fun ValueProvider.childStart(view: View?): Int {
    val params = view!!.layoutParams as RecyclerView.LayoutParams
    return if (type == 0) layout.getDecoratedLeft(view) - params.leftMargin else layout.getDecoratedTop(view) - params.topMargin
}

fun ValueProvider.childEnd(view: View?): Int {
    val params = view!!.layoutParams as RecyclerView.LayoutParams
    return if (type == 0) layout.getDecoratedRight(view) + params.rightMargin else layout.getDecoratedBottom(view) + params.bottomMargin
}
