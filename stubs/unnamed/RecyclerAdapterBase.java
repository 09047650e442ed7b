// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the code uses. The
// subclasses create holders without the view type (R8 dropped the unused argument).
package unnamed;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    /** The adapter's observers as the code reads them (RecyclerView.Adapter keeps them private). */
    public final AdapterObservable observable = new AdapterObservable(this);
    /** The same observers under their R8 name (mObservable). */
    public final AdapterObservable a = observable;

    public abstract ViewHolderBase onCreateViewHolder(ViewGroup parent);

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /** notifyDataSetChanged under the name the code calls. */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    /** notifyDataSetChanged under the name the display listener calls. */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
