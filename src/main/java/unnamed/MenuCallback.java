/*
 * Callbacks for a MenuBuilder's state changes and item selections; selection returns a boolean.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuStateChanged(final MenuBuilder item);

    boolean onMenuItemSelected(final MenuBuilder item, final MenuItem menuItem);
}
