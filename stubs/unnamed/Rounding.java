// Stand-in for kotlin.math.MathKt (roundToInt) under the name the code uses.
package unnamed;

import kotlin.math.MathKt;

public final class Rounding {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}
