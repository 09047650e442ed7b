/*
 * Represents a duration as one packed long. The amount sits in the upper bits, read with value >>
 * 1, and the low bit selects the unit. Two reserved millisecond values stand for positive and
 * negative infinity. The static helpers work on raw longs: plus and plusRaw keep nanosecond
 * precision while the result fits and switch to milliseconds beyond that, convertTo and the
 * component getters decode the value, and toString assembles the text. Instances only wrap
 * rawValue for equality, hashing and ordering.
 */
package unnamed;

// The lowest bit of a raw value marks milliseconds; when it is clear the value is in nanoseconds.
public final class Duration2 implements Comparable {
    public static final DurationCompanion UNIT_CONVERTER = new DurationCompanion();
    public static final long INFINITE = DurationUnits.ofMillisRaw(4611686018427387903L);
    public static final long NEG_INFINITE = DurationUnits.ofMillisRaw(-4611686018427387903L);
    public static final long DISTANT_FUTURE;
    public final long rawValue;

    static {
        DISTANT_FUTURE = 9223372036854759646L;
    }

    public Duration2(long rawValue) {
        this.rawValue = rawValue;
    }

    // Adds nanoseconds to milliseconds, falling back to millisecond precision when out of range.
    public static final long plusRaw(long millis, long nanos) {
        // Splits nanos into whole milliseconds and a remainder so the saturating add works in one
        // unit. For example, millis 5 and nanos 2,500,000 give nanosAsMillis 2 and totalMillis 7.
        long nanosAsMillis = nanos / 1000000L;
        long totalMillis = DurationUnits.addSaturating(millis, nanosAsMillis);
        // Inside this window, totalMillis * 1,000,000 fits the nanosecond encoding, so the example
        // gives 7,000,000 + 500,000 = 7,500,000 ns. Outside the window, the sub-millisecond
        // remainder is dropped.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            return DurationUnits.ofNanosRaw(totalMillis * 1000000L + (nanos - nanosAsMillis * 1000000L));
        }
        return DurationUnits.ofMillisRaw(totalMillis);
    }

    /**
     * Appends whole, then, if fractional is nonzero, a dot and the fraction padded at the start to
     * fractionalSize characters with trailing zeros cut. unit is appended last.
     */
    public static final void appendFraction(StringBuilder out, int whole, int fractional, int fractionalSize, String unit, boolean isoZeroes) {
        out.append(whole);
        if (fractional != 0) {
            out.append('.');
            String fracString = TextPadding.padStart(fractionalSize, String.valueOf(fractional));
            int lastNonZero = -1;
            for (int index = fracString.length() - 1; index >= 0; index--) {
                if (fracString.charAt(index) != '0') {
                    lastNonZero = index;
                    break;
                }
            }
            int nonZeroDigits = lastNonZero + 1;
            // Short fractions keep their exact digits, and longer ones are rounded up to a
            // multiple of three. With size 9, 500000000 keeps "5", 123456000 keeps "123456", and
            // 123450000 keeps "123450" because (4 + 3) / 3 * 3 = 6.
            if (!isoZeroes && nonZeroDigits < 3) {
                out.append(fracString, 0, nonZeroDigits);
            } else {
                out.append(fracString, 0, (lastNonZero + 3) / 3 * 3);
            }
        }
        out.append(unit);
    }

    public static final long inWholeMilliseconds(long value) {
        // A finite millisecond value already holds the answer in value >> 1. The infinities are
        // excluded here so that convertTo maps them to Long.MAX_VALUE or Long.MIN_VALUE.
        if (((int) value & 1) == 1 && !isInfinite(value)) {
            return value >> 1;
        }
        return convertTo(value, DurationTimeUnit.MILLISECONDS);
    }

    public static final long toLongMillis(long value) {
        return inWholeMilliseconds(value);
    }

    /**
     * Returns the part below one second, in nanoseconds, and 0 for the infinities. A millisecond
     * amount of 1234 gives 234 * 1,000,000; a nanosecond amount of 1,500,000,000 gives
     * 500,000,000.
     */
    public static final int getNanosecondsComponent(long value) {
        if (isInfinite(value)) {
            return 0;
        }
        return (int) (((int) value & 1) == 1 ? (value >> 1) % 1000L * 1000000L : (value >> 1) % 1000000000L);
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }

    public static final long plus(long first, long other) {
        int firstLow = (int) first & 1;
        if (firstLow == ((int) other & 1)) {
            if (firstLow == 0) {
                // Both operands were shifted right, so their sum cannot overflow a long. Sums
                // outside the nanosecond window are divided down to milliseconds, which loses the
                // sub-millisecond part.
                long sumNanos = (first >> 1) + (other >> 1);
                if (-4611686018426999999L <= sumNanos && sumNanos < 4611686018427000000L) {
                    return DurationUnits.ofNanosRaw(sumNanos);
                }
                return DurationUnits.ofMillisRaw(sumNanos / 1000000L);
            }
            long sumMillis = DurationUnits.addSaturating(first >> 1, other >> 1);
            if (sumMillis != DISTANT_FUTURE) {
                if (sumMillis != 4611686018427387903L && sumMillis != -4611686018427387903L) {
                    return DurationUnits.ofMillisNormalized(sumMillis);
                }
                return DurationUnits.ofMillisRaw(sumMillis);
            }
            OperationHelper.throwIllegalArgument("Summing infinite durations of different signs yields an undefined result.");
            return 0L;
        }
        if (firstLow == 1) {
            return plusRaw(first >> 1, other >> 1);
        }
        return plusRaw(other >> 1, first >> 1);
    }

    /**
     * Decodes the amount and its unit from the low bit. For example, raw 3001 has low bit 1,
     * meaning 1500 ms, which converts to 1 second.
     */
    public static final long convertTo(long value, DurationTimeUnit unit) {
        if (value == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (value == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        long amount = value >> 1;
        DurationTimeUnit sourceUnit = ((int) value & 1) == 0 ? DurationTimeUnit.NANOSECONDS : DurationTimeUnit.MILLISECONDS;
        return unit.timeUnit.convert(amount, sourceUnit.timeUnit);
    }

    @Override
    public final int compareTo(Object other) {
        long otherValue = ((Duration2) other).rawValue;
        long value = this.rawValue;
        // The XOR is non-negative when both values share a sign, and its low bit is 1 when their
        // units differ. In that case the millisecond value ranks as the larger magnitude, so the
        // sign is flipped for negatives. All other pairs compare as plain longs.
        long diff = value ^ otherValue;
        if (diff >= 0L && ((int) diff & 1) != 0) {
            int result = ((int) value & 1) - ((int) otherValue & 1);
            if (value < 0L) {
                return -result;
            }
            return result;
        }
        return RuntimeChecks.compareLongs(value, otherValue);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Duration2 && this.rawValue == ((Duration2) obj).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long value = this.rawValue;
        if (value == 0L) {
            return "";
        }
        if (value == INFINITE) {
            return "Infinity";
        }
        if (value == NEG_INFINITE) {
            return "-Infinity";
        }
        int components = 0;
        boolean isNegative = value < 0L;
        StringBuilder sb = new StringBuilder();
        if (isNegative) {
            sb.append('-');
        }
        if (value < 0L) {
            // Negates the amount while keeping the unit bit, so the component getters below see a
            // positive magnitude.
            value = (-(value >> 1) << 1) + ((int) value & 1);
            int marker = DurationDefaults.marker;
        }
        long days = convertTo(value, DurationTimeUnit.DAYS);
        int hours = isInfinite(value) ? 0 : (int) (convertTo(value, DurationTimeUnit.HOURS) % 24L);
        int minutes = isInfinite(value) ? 0 : (int) (convertTo(value, DurationTimeUnit.MINUTES) % 60L);
        int seconds = isInfinite(value) ? 0 : (int) (convertTo(value, DurationTimeUnit.SECONDS) % 60L);
        int nanoseconds = getNanosecondsComponent(value);
        boolean hasDays = days != 0L;
        boolean hasHours = hours != 0;
        boolean hasMinutes = minutes != 0;
        boolean hasSeconds = seconds != 0 || nanoseconds != 0;
        if (hasDays) {
            sb.append(days);
            sb.append('d');
            components = 1;
        }
        // Inner zero components bridge gaps. One day and five seconds prints 1d 0h 0m followed by
        // the seconds part, while two hours alone prints no minutes.
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            if (components > 0) {
                sb.append(' ');
            }
            sb.append(hours);
            sb.append('h');
            components++;
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            if (components > 0) {
                sb.append(' ');
            }
            sb.append(minutes);
            sb.append('m');
            components++;
        }
        if (hasSeconds) {
            if (components > 0) {
                sb.append(' ');
            }
            // A value under one second is scaled to milliseconds or microseconds. For example,
            // 1,500,000 ns gives whole 1 and a six-digit fraction 500000, printed as 1.5.
            if (seconds == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (nanoseconds >= 1000000) {
                    appendFraction(sb, nanoseconds / 1000000, nanoseconds % 1000000, 6, "", false);
                } else if (nanoseconds >= 1000) {
                    appendFraction(sb, nanoseconds / 1000, nanoseconds % 1000, 3, "", false);
                } else {
                    sb.append(nanoseconds);
                    sb.append("");
                }
            } else {
                appendFraction(sb, seconds, nanoseconds, 9, "", false);
            }
            components++;
        }
        // The parentheses go right after the minus sign at index 1, so a negative 1h 30m becomes
        // -(1h 30m).
        if (isNegative && components > 1) {
            sb.insert(1, '(').append(')');
        }
        return sb.toString();
    }
}
