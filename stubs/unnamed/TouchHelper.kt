// Stands in for androidx.recyclerview.widget.ItemTouchHelper under the name the code uses: the real helper, with
// rows dragged up and down (no swipe) and the moves handed to the code's ItemTouchCallback.
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class TouchHelper(private val callback: ItemTouchCallback) {
    private val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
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
    })

    /** ItemTouchHelper.attachToRecyclerView; null detaches. */
    fun attachTo(recyclerView: RecyclerView?) {
        helper.attachToRecyclerView(recyclerView)
    }

    /** ItemTouchHelper.startDrag: the row under the finger starts being dragged. */
    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        helper.startDrag(viewHolder)
    }
}
