// Stands in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code uses.
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
