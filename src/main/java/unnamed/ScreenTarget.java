package unnamed;

/**
 * Immutable grouping of a MenuView, an ItemRef and flags.
 */
public final class ScreenTarget {
    public final MenuView window;
    public final ItemRef contentView;
    public final int flags;

    public ScreenTarget(MenuView menuView, ItemRef itemRef, int i) {
        window = menuView;
        contentView = itemRef;
        flags = i;
    }
}
