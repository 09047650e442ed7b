/*
 * Number parsers. parseInt and parseLong read an optionally signed base-10 string and return null
 * instead of throwing. parseLenient defers to BigDecimal, and throwInvalidNumber always throws
 * with the text quoted.
 */
package unnamed;

public abstract class NumberParsing extends cb3 {

    public static final void throwInvalidNumber(String string) {
        throw new NumberFormatException("Invalid number format: '" + string + '\'');
    }

    public static Integer parseInt(String string) {
        f45.a(10);
        // An empty string gives null.
        int length = string.length();
        if (length == 0) {
            return null;
        }

        // The value is accumulated negatively so that Integer.MIN_VALUE fits.
        int limit = -2147483647;
        boolean negative;
        int resultUnsigned = 0;
        char firstChar = string.charAt(0);
        int startIndex = 0;
        // Only a first character below '0' is taken as a sign. '+' and '-' are accepted; any other
        // such character, or a sign with nothing after it, gives null.
        if (Intrinsics.compare(firstChar, '0') < 0) {
            startIndex = 1;
            if (length == 1) {
                return null;
            } else if (firstChar == '+') {
                negative = false;
            } else if (firstChar == '-') {
                // A minus sign widens the bound by one so that -2147483648 is reachable. Positive
                // input stays capped at -2147483647, so the final negation cannot overflow.
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                return null;
            }
        } else {
            negative = false;
        }

        // Integer.MIN_VALUE / 36, replaced by the exact limit once exceeded
        int limit2 = -59652323;


        for (int i = startIndex; i < length; i++) {
            // Character.digit with radix 10 also accepts non-ASCII decimal digits.
            int digit = Character.digit(string.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // The cheap bound passes until it first fails. Then limit / 10 is computed once, and
            // falling below that exact bound means overflow.
            if (resultUnsigned < limit2) {
                if (limit2 != -59652323) {
                    return null;
                }
                limit2 = limit / 10;
                if (resultUnsigned < limit2) {
                    return null;
                }
            }
            int next = resultUnsigned * 10;
            // "2147483648" gives next = -2147483640 against limit + 8 = -2147483639, so it returns
            // null. "-2147483648" gives limit + 8 = -2147483640, which passes.
            if (next < limit + digit) {
                return null;
            }
            resultUnsigned = next - digit;
        }

        if (negative) {
            return resultUnsigned;
        }

        return -resultUnsigned;
    }

    /**
     * Same sign handling and two-stage overflow check as parseInt, with long bounds. For '-' input
     * the exact bound is -922337203685477580.
     */
    public static Long parseLong(String string) {
        f45.a(10);
        int length = string.length();
        if (length == 0) {
            return null;
        }

        // The value is accumulated negatively so that Long.MIN_VALUE fits.
        long limit = -9223372036854775807L;
        long resultUnsigned = 0L;
        char firstChar = string.charAt(0);
        int startIndex = 0;
        boolean negative = false;
        if (Intrinsics.compare(firstChar, '0') < 0) {
            startIndex = 1;
            if (length == 1) {
                return null;
            } else if (firstChar == '+') {
                negative = false;
            } else if (firstChar == '-') {
                limit = Long.MIN_VALUE;
                negative = true;
            } else {
                return null;
            }
        }

        // Long.MIN_VALUE / 36, replaced by the exact limit once exceeded
        long limit2 = -256204778801521550L;


        for (int i = startIndex; i < length; i++) {
            int digit = Character.digit(string.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (resultUnsigned < limit2) {
                if (limit2 != -256204778801521550L) {
                    return null;
                }
                limit2 = limit / 10L;
                if (resultUnsigned < limit2) {
                    return null;
                }
            }
            long next = resultUnsigned * 10L;
            long digitValue = digit;
            if (next < limit + digitValue) {
                return null;
            }
            resultUnsigned = next - digitValue;
        }

        if (negative) {
            return resultUnsigned;
        }

        return -resultUnsigned;
    }

    public static java.math.BigDecimal parseLenient(String string) {
        // Unlike the parsers above, this throws NumberFormatException on malformed input.
        return new java.math.BigDecimal(string);
    }
}
