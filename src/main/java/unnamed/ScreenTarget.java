package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Immutable grouping of a MenuView, an ItemRef and flags.
 */
public final class ScreenTarget {
    public final MenuView window;
    public final MenuBuilder contentView;
    public final int flags;
    public final MenuBuilder menu;

    public ScreenTarget(MenuView menuView, MenuBuilder itemRef, int i) {
        window = menuView;
        contentView = itemRef;
        menu = itemRef;
        flags = i;
    }
}
