// Stands in for androidx.recyclerview.widget.ItemTouchHelper under the name the code uses: a real ItemTouchHelper
// (mc1, its R8 name, is one too), built from an ItemTouchHelper.Callback or from the code's ItemTouchCallback, whose
// rows are dragged up and down (no swipe) with the moves handed to it.
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

open class TouchHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {
    constructor(callback: ItemTouchCallback) : this(callbackFor(callback))

    /** ItemTouchHelper.attachToRecyclerView; null detaches. */
    fun attachTo(recyclerView: RecyclerView?) {
        attachToRecyclerView(recyclerView)
    }

    companion object {
        /** The real helper's callback for the code's ItemTouchCallback. */
        @JvmStatic
        fun callbackFor(callback: ItemTouchCallback): ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean = callback.onMove(recyclerView, viewHolder as RecyclerViewHolder, target as RecyclerViewHolder)

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                callback.onSwiped(viewHolder as RecyclerViewHolder)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                callback.clearView(recyclerView, viewHolder as RecyclerViewHolder)
            }
        }
    }
}
