// Stand-in for the shrunk focus-navigation helper (R8 name l35): a = whether two focusable items stand for the same
// view. Items are rebuilt on every pass, so the view, not the item, identifies the focus target.
package unnamed;

public final class l35 {
    public static boolean a(FocusableItem item, FocusableItem other) {
        return item.view == other.view;
    }
}
