// Stand-in for kotlin.ranges.RangesKt (coerceIn) under the name the code uses; members hand on to it.
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class MathUtil {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static Comparable coerceIn(Comparable value, ClosedFloatingPointRange range) {
        return RangesKt.coerceIn(value, range);
    }

    public static int coerceInRange(int value, IntProgression range) {
        return RangesKt.coerceIn(value, range.first, range.last);
    }
}
