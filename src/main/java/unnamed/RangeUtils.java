package unnamed;

import kotlin.ranges.RangesKt;

public abstract class RangeUtils {
    /**
     * Keeps in [best] the better of its current range and [start]..[end]: the longer one wins,
     * and on an exact length tie the one whose midpoint is nearer [textCentre] wins.
     */
    public static final void pickBetterRange(ur2 best, int textCentre, int start, int end) {
        // Empty or reversed ranges never replace the current best.
        if (end <= start) return;
        final int[] b = (int[]) best.a;
        final int len = end - start;
        // -1 when nothing is held yet, so any non-empty range wins.
        final int bestLen = b != null ? (b[1] - b[0]) : -1;
        // Strict less-than: on equal distance the current range stays.
        final boolean sameLenNearer = b != null && len == bestLen
            && Math.abs((start + end) / 2 - textCentre)
            < Math.abs((b[0] + b[1]) / 2 - textCentre);
        if (len > bestLen || sameLenNearer) best.a = new int[]{start, end};
    }

    public static final IndexRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? new IndexRange(1, 0, 1) : new IndexRange(start, end - 1, 1);
    }

    public static final float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static final int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
