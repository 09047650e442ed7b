// Stand-in for kotlin.ranges.RangesKt (coerceIn, until) under the name the code uses; until gives the code's IntRange.
package unnamed;

import kotlin.ranges.RangesKt;

public final class Ranges {
    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntRange until(int start, int end) {
        return end <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, end - 1, 1);
    }
}
