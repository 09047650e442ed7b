// Stand-in for kotlin.math.MathKt.roundToInt under the name the code uses (SliderPainter); hands on to it.
package unnamed;

import kotlin.math.MathKt;

public final class FloatRounding {
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
