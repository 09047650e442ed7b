// Stand-in for kotlin.ranges.RangesKt (R8 name m16): b = coerceIn(float), c = coerceIn(int), h = until.
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class m16 {
    public static float b(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int c(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntRange h(int from, int to) {
        return RangesKt.until(from, to);
    }
}
