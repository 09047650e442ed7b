// Stand-in for kotlin.ranges.RangesKt.coerceIn under the name the code uses.
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtils2 {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** coerceIn as RangeSliderView calls it; a range turned round (a view not yet laid out) gives max. */
    public static float lerp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }
}
