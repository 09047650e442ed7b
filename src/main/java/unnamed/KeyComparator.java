package unnamed;

import java.util.Comparator;

/**
 * Compares two values by the key a selector gives them (kind 7: compareBy with one selector).
 */
public final class KeyComparator implements Comparator {
    public final int kind;
    public final ClickAction2 selector;

    public KeyComparator(int kind, ClickAction2 selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Comparable) this.selector.invoke(a)).compareTo(this.selector.invoke(b));
    }
}
