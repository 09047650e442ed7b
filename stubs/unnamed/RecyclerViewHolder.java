// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code uses.
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    // The shrunk name of getBindingAdapterPosition.
    public final int c() {
        return getBindingAdapterPosition();
    }
}
