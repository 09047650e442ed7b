package unnamed;

import android.view.View;

public interface ViewStateListener {
    void onViewUpdated(boolean active, ItemCollection itemCollection, View view);

    // Does nothing unless overridden.
    default void onViewBound(ItemCollection itemCollection, View view) {
    }
}
