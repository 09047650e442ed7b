/*
 * A Runnable that acts on a Toolbar according to mode. Mode 0 collapses the menu item held as
 * expandedItem by the callback in toolbar.M. Every other mode calls toolbar.n().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseRunnable implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarCollapseRunnable(Toolbar toolbar, int i) {
        this.mode = i;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                ExpandedActionViewCallback expandedActionViewCallback = toolbar.M;
                // When either the callback or its expanded item is null, the runnable does
                // nothing.
                MenuItemImpl menuItemImpl = expandedActionViewCallback == null ? null : expandedActionViewCallback.expandedItem;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.n();
                return;
        }
    }
}
