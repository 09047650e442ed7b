// Stand-in for kotlin.math.MathKt (roundToInt/roundToLong) under the name the code uses; members hand on to it.
package unnamed;

import kotlin.math.MathKt;

public final class FloatRounder {
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
