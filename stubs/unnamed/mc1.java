// Stands in for androidx.recyclerview.widget.ItemTouchHelper (R8 name mc1, g = attachToRecyclerView); a mc1 is a real
// ItemTouchHelper, and a TouchHelper, the code's other name for it.
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class mc1 extends TouchHelper {
    public mc1(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void g(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
