package unnamed;

import java.util.Comparator;

/**
 * Orders layout groups: 24 by top edge, 25 left to right, 26 right to left.
 */
public final class GroupComparator implements Comparator {
    public final int kind;

    public GroupComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        LayoutGroup first = (LayoutGroup) a;
        LayoutGroup second = (LayoutGroup) b;
        switch (this.kind) {
            case 24:
                return Integer.compare(first.bounds.top, second.bounds.top);
            case 25:
                return Integer.compare(first.bounds.left, second.bounds.left);
            default:
                return Integer.compare(second.bounds.right, first.bounds.right);
        }
    }
}
