// Stand-in for kotlin.ranges.RangesKt's coerceIn (float and int) under the name the code uses.
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeMath {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
