// Stand-in for kotlin.ranges.RangesKt (until) under the name the code uses; it hands on to the real function.
package unnamed;

import kotlin.ranges.RangesKt;

public final class IntRangesKt {
    public static IntInterval until(int from, int to) {
        return new IntInterval(RangesKt.until(from, to));
    }
}
