package unnamed;

import android.view.MenuItem;

/**
 * Callback for menu state changes and item selections on an ItemRef.
 */
public interface MenuCallback {
    void onMenuStateChanged(final ItemRef item);

    boolean onMenuItemSelected(final ItemRef item, final MenuItem menuItem);
}
