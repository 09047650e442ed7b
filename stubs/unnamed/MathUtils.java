// Stand-in for kotlin.ranges.RangesKt (coerceIn) and kotlin.math.MathKt (roundToInt) under the name the code uses.
package unnamed;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class MathUtils {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
