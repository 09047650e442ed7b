package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders indices into a list of placed lines by the line's start, so neighbours can be found in
 * reading order.
 */
public final class IndexComparator implements Comparator {
    public final List lines;
    public final int kind;

    public IndexComparator(List lines, int kind) {
        this.lines = lines;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        float first = ((PlacedToken) this.lines.get(((Number) a).intValue())).start;
        float second = ((PlacedToken) this.lines.get(((Number) b).intValue())).start;
        return Float.compare(first, second);
    }
}
