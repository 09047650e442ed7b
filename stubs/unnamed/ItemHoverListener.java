// Stands in for appcompat's MenuItemHoverListener (restricted API). The menu popup window implements it under the real
// member names, the cascading popup's listener under the names the code gives them; each pair hands on to the other.
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemHoverListener {
    default void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        removePendingCallbacks(menu, item);
    }

    default void removePendingCallbacks(MenuBuilder menu, MenuItem item) {
        onItemHoverExit(menu, item);
    }

    default void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        postDelayedAction(menu, item);
    }

    default void postDelayedAction(MenuBuilder menu, MenuItemImpl item) {
        onItemHoverEnter(menu, item);
    }
}
