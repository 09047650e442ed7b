// Stands in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the code uses. The
// subclasses create holders without the view type (R8 dropped the unused argument); observable is how the code
// reaches the adapter's notifications.
package unnamed;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final AdapterObservable observable = new AdapterObservable(this);

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
