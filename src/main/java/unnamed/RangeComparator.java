package unnamed;

import java.util.Comparator;

/** kind 5: orders the hint's blocked spans (IntRange) by their first pixel. */
public final class RangeComparator implements Comparator {
    public final int kind;

    public RangeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((IntProgression) a).first, ((IntProgression) b).first);
    }
}
