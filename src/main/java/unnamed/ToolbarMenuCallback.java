/*
 * Adapter bound to a Toolbar. It hands menu preparation to the toolbar's registered menu
 * providers, and it routes item clicks first to those providers and then to the toolbar's click
 * listener.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements MenuListener, MenuCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onMenuStateChanged(MenuBuilder menu) {
        Toolbar toolbar = this.toolbar;
        ActionMenuView presenter = (ActionMenuView) rf0.a(toolbar, Toolbar.class, "mMenuView");
        // Listeners are not notified while the overflow menu is showing.
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return;
        }
        // Each provider's onPrepareMenu runs against the same menu; iterating a
        // CopyOnWriteArrayList walks a snapshot, so providers added or removed during the loop
        // neither throw nor join this pass.
        for (MenuProvider listener : (CopyOnWriteArrayList<MenuProvider>) rf0.a(rf0.a(toolbar, Toolbar.class, "mMenuHostHelper"), MenuHostHelper.class, "mMenuProviders")) {
            listener.onPrepareMenu(menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Registered menu providers are asked first; the toolbar's listener only when none handles it.
        if (((MenuHostHelper) rf0.a(toolbar, Toolbar.class, "mMenuHostHelper")).onMenuItemSelected(item)) {
            return true;
        }
        Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) rf0.a(toolbar, Toolbar.class, "mOnMenuItemClickListener");
        // A toolbar without a click listener reports the item as unhandled.
        return listener != null && listener.onMenuItemClick(item);
    }
}
