// Stands in for the delayed hover action of appcompat's CascadingMenuPopup: closes the next menu and opens the hovered item's submenu.
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class PendingHoverAction implements Runnable {
    public final ViewCoordinator owner;
    public final ScreenTarget next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public PendingHoverAction(ViewCoordinator owner, ScreenTarget next, MenuItemImpl item, MenuBuilder menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.contentView.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
