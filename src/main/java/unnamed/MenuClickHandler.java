/*
 * Callback for a clicked Android MenuItem; returning true reports the click as handled.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuClickHandler {
    boolean onMenuItemClick(MenuItem menuItem);
}
