// Stand-in for kotlin.ranges.RangesKt (coerceIn on floats) under the name the code uses.
package unnamed;

import kotlin.ranges.RangesKt;

public final class FloatRanges {
    public static float clamp(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
