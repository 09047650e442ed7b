/*
 * A Number backed by its original text, parsed only when a numeric value is requested. Equality
 * and hashing use the text itself, so "1" and "1.0" are unequal.
 */
package unnamed;

public final class LenientNumber extends Number {

    public final String text;

    public LenientNumber(String text) {
        this.text = text;
    }

    /**
     * This tries int first, then long narrowed to int, keeping the low 32 bits, so "4294967297"
     * gives 1. Only after both fail does it use NumberParsing.parseLenient.
     */
    @Override public int intValue() {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
        }

        try {
            return (int) Long.parseLong(text);
        } catch (NumberFormatException e) {
        }

        // Fall back for values that aren't plain longs.
        return NumberParsing.parseLenient(text).intValue();
    }

    @Override public long longValue() {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
        }

        // Fall back for values that aren't plain longs.
        return NumberParsing.parseLenient(text).longValue();
    }

    /**
     * Unlike the integer accessors, the float and double accessors have no fallback. Text that
     * Float.parseFloat or Double.parseDouble rejects throws NumberFormatException.
     */
    @Override public float floatValue() {
        return Float.parseFloat(text);
    }

    @Override public double doubleValue() {
        return Double.parseDouble(text);
    }

    @Override public String toString() {
        return text;
    }

    @Override public int hashCode() {
        return text.hashCode();
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof LenientNumber) {
            LenientNumber that = (LenientNumber) obj;
            return this.text.equals(that.text);
        }
        return false;
    }

}
