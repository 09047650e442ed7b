package unnamed;

import java.util.List;

/** Fits a row of measured items into a width. */
public final class FitCalculator {

    /**
     * Counts how many of widths, taken in order, fit into width next to the trailing items (which
     * always stay), with margin between neighbouring items and start taken up before the first.
     * A null width (unbounded measure) fits them all. The result is never below minCount.
     * trailingFirst puts the trailing items before the others, which does not change the count.
     */
    public static ComputedFit calculate(Integer width, int start, int margin, List<Integer> widths, List<Integer> trailing, int minCount, boolean trailingFirst) {
        if (width == null) {
            return new ComputedFit(widths.size());
        }
        int used = start;
        int items = 0;
        for (Integer w : trailing) {
            used += (items > 0 ? margin : 0) + w.intValue();
            items++;
        }
        int count = 0;
        for (Integer w : widths) {
            int next = used + (items > 0 ? margin : 0) + w.intValue();
            if (next > width.intValue()) {
                break;
            }
            used = next;
            items++;
            count++;
        }
        return new ComputedFit(Math.max(count, minCount));
    }
}
