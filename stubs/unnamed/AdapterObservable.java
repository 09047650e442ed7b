// Stand-in for androidx.recyclerview's RecyclerView.AdapterDataObservable (private to RecyclerView.Adapter) as the
// code reads it through an adapter's observable: each notification hands on to the adapter's own notify method.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterObservable {
    public final RecyclerView.Adapter adapter;

    public AdapterObservable(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        this.adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    /** notifyItemRangeChanged under its R8 name. */
    public final void c(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }
}
