/*
 * Holds a popup menu window, a MenuBuilder and an int of flags; the constructor stores the same
 * MenuBuilder in both contentView and menu.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class ScreenTarget {
    public final MenuPopupWindow window;
    public final MenuBuilder contentView;
    public final int flags;
    public final MenuBuilder menu;

    public ScreenTarget(MenuPopupWindow menuView, MenuBuilder itemRef, int i) {
        window = menuView;
        contentView = itemRef;
        menu = itemRef;
        flags = i;
    }
}
