// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code uses; it is a
// RecyclerViewHolder, the code's other name for the same class.
package unnamed;

import android.view.View;

public abstract class ViewHolderBase extends RecyclerViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
