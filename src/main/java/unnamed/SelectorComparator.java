package unnamed;

import java.util.Comparator;

/**
 * Orders by the first comparator and, where it ties, by the values' natural order (kind 6: Gemini
 * model names, so models of one version sort by name).
 */
public final class SelectorComparator implements Comparator {
    public final int kind;
    public final Comparator first;

    public SelectorComparator(int kind, Comparator first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = this.first.compare(a, b);
        if (result != 0) {
            return result;
        }
        return ((Comparable) a).compareTo(b);
    }
}
