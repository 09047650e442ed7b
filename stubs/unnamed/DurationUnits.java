// Stand-in for kotlin.time.DurationKt's private raw-value helpers (durationOfMillis, durationOfNanos, ...) that the code's Duration2 copy calls under the name the code uses.
package unnamed;

import kotlin.ranges.RangesKt;

public final class DurationUnits {
    public static long ofMillisRaw(long millis) {
        return (millis << 1) + 1;
    }

    public static long ofNanosRaw(long nanos) {
        return nanos << 1;
    }

    public static long ofMillisNormalized(long millis) {
        if (-4611686018426L <= millis && millis < 4611686018427L) {
            return ofNanosRaw(millis * 1000000L);
        }
        return ofMillisRaw(RangesKt.coerceIn(millis, -4611686018427387903L, 4611686018427387903L));
    }

    // kotlin.time's addValuesMixedRanges: a sum that overflows saturates.
    public static long addSaturating(long first, long second) {
        long sum = first + second;
        return ((first ^ sum) & (second ^ sum)) < 0 ? (first < 0 ? Long.MIN_VALUE : Long.MAX_VALUE) : sum;
    }
}
