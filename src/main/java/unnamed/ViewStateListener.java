/*
 * Listener for view updates: implementers must handle onViewUpdated, while onViewBound is
 * optional.
 */
package unnamed;

import android.view.View;

public interface ViewStateListener {
    void onViewUpdated(boolean active, ViewFactory itemCollection, View view);

    // Does nothing unless overridden.
    default void onViewBound(ViewFactory itemCollection, View view) {
    }
}
