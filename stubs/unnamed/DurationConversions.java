// Stand-in for kotlin.time.DurationKt.toDuration (the raw long of kotlin.time.Duration) under the name the code uses.
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class DurationConversions {
    public static long intToDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static long longToDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
