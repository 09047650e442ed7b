package unnamed;

import android.view.View;

/**
 * Handles a view the overlay hands on for one of its ids (the page's state callback).
 */
public interface ViewCallback {
    void invoke(ViewFactory viewId, View view);
}
