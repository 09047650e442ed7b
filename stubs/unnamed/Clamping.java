// Stand-in for kotlin.ranges.RangesKt.coerceIn(int, int, int) under the name the code uses.
package unnamed;

public final class Clamping {
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
