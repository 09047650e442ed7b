/*
 * Parses a decimal string into an unsigned 32-bit or 64-bit value and returns null for anything
 * invalid. A single leading '+' is allowed. Any other first character below '0', an empty string,
 * or a lone "+" gives null. Overflow is caught in two ways: by comparing against a limit, which is
 * raised once to the type's maximum divided by 10, and by checking whether adding the digit
 * wrapped around.
 */
package unnamed;

public abstract class UnsignedNumberParser {
    public static final bp3 parseUnsignedInt(String str) {
        f45.a(10);
        int length = str.length();
        // An empty string gives null rather than zero.
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int i = 0;
        // A first character below '0' must be '+' followed by at least one more character. So "-5"
        // and "+" both give null, and "+7" gives 7.
        if (tb1.b(firstChar, 48) < 0) {
            i = 1;
            if (length == 1) {
                return null;
            }
            // Character.digit also accepts decimal digits from other Unicode scripts, not only 0
            // to 9.
            if (firstChar != '+') {
                return null;
            }
        }
        int result = 0;
        int limit = 119304647;
        while (i < length) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit >= 0) {
                // The first time the result goes past the starting limit, the limit is raised to
                // 4294967295 / 10 = 429496729. Going past the raised limit gives null. For
                // example, "4294967295" has 429496729 before its last digit, which passes. A
                // longer string whose result already exceeds the raised limit gives null.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null;
                    }
                    limit = Integer.divideUnsigned(-1, 10);
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                // For "4294967296", 4294967290 + 6 wraps to 0, which is less than the scaled
                // value, so null is returned.
                int scaled = result * 10;
                result = scaled + digit;
                // Unsigned overflow wrapped around
                if (Integer.compareUnsigned(result, scaled) < 0) {
                    return null;
                }
                i++;
            } else {
                return null;
            }
        }
        // The value is kept as raw int bits, so 4294967295 is stored as -1.
        return new bp3(result);
    }

    public static final gp3 parseUnsignedLong(String str) {
        f45.a(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int i = 0;
        if (tb1.b(firstChar, 48) < 0) {
            i = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                return null;
            }
        }
        // Same scheme as parseUnsignedInt. The raised limit is Long.divideUnsigned(-1, 10) =
        // 1844674407370955161, so "18446744073709551615" parses and "18446744073709551616" gives
        // null.
        long limit = 512409557603043100L;
        long result = 0;
        while (i < length) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit >= 0) {
                if (Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) {
                        return null;
                    }
                    limit = Long.divideUnsigned(-1L, 10L);
                    if (Long.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                long scaled = result * 10;
                // Masking with 4294967295L only widens the digit, which is 0 to 9, to a long
                // before the add.
                long next = (digit & 4294967295L) + scaled;
                // Unsigned overflow wrapped around
                if (Long.compareUnsigned(next, scaled) < 0) {
                    return null;
                }
                i++;
                result = next;
            } else {
                return null;
            }
        }
        return new gp3(result);
    }
}
