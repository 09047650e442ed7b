package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements MenuListener, MenuCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onMenuStateChanged(MenuBuilder menu) {
        Toolbar toolbar = this.toolbar;
        OverflowPresenter presenter = toolbar.a.t;
        // Listeners are not notified while the overflow menu is showing.
        if (presenter != null && presenter.isShowing()) {
            return;
        }
        for (ListenerEntry listener : (CopyOnWriteArrayList<ListenerEntry>) toolbar.G.d) {
            listener.target.dismiss();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }
}
