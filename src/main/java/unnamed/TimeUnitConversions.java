/*
 * Converts durations given in a DurationUnit to milliseconds, either as a double scaled through
 * TimeUnit or as a long that is capped at 4611686018427387903 (2^62 - 1) instead of overflowing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeUnitConversions {
    public static final double scaleToMillis(double duration, DurationUnit unit) {
        TimeUnit timeUnit = unit.timeUnit;
        TimeUnit targetUnit = TimeUnit.MILLISECONDS;
        // Sub-millisecond units convert to 0 here, so they divide instead: MICROSECONDS gives 0,
        // and 1500.0 becomes 1500.0 / 1000 = 1.5, while SECONDS gives 1000 and 2.5 becomes 2500.0.
        long converted = targetUnit.convert(1L, timeUnit);
        return converted > 0L ?
            duration * converted :
            duration / timeUnit.convert(1L, targetUnit);
    }

    public final static long saturatedMultiply(long duration, DurationUnit unit) {
        long millisMultiplier;
        // The multipliers are the milliseconds in a day, hour, minute, second and millisecond; any
        // other case goes to ErrorThrowers.throwIllegalState.
        switch (DurationUnitMappings.$EnumSwitchMapping$0[unit.ordinal()]) {
            case 1:
                millisMultiplier = 86400000L;
                break;
            case 2:
                millisMultiplier = 3600000L;
                break;
            case 3:
                millisMultiplier = 60000L;
                break;
            case 4:
                millisMultiplier = 1000L;
                break;
            case 5:
                millisMultiplier = 1L;
                break;
            default:
                ErrorThrowers.throwIllegalState(unit,
                    "Wrong unit for millisMultiplier: ");
                return 0L;
        }

        if (duration == 0L) {
            return 0L;
        }
        if (duration == 1L) {
            if (millisMultiplier <= 4611686018427387903L) {
                return millisMultiplier;
            }
        }
        else if (millisMultiplier == 1L) {
            if (duration <= 4611686018427387903L) {
                return duration;
            }
        } else {
            // combined bit length of both factors decides whether the product can overflow
            int bitLength = 128 - Long.numberOfLeadingZeros(duration) - Long.numberOfLeadingZeros(millisMultiplier);
            // Example: 3 and 1000 have 62 and 54 leading zeros, so bitLength is 12 and 3000 is
            // returned; below 63 bits the product stays under 2^62.
            if (bitLength < 63) {
                return duration * millisMultiplier;
            }
            // At exactly 63 bits the product is still below 2^63, so it is computed without
            // overflow and then compared with the cap; longer products get the cap.
            if (bitLength <= 63) {
                long multiplyResult = duration * millisMultiplier;
                if (multiplyResult <= 4611686018427387903L) {
                    return multiplyResult;
                }
            }
        }
        return 4611686018427387903L;
    }
}
