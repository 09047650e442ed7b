// Stand-in for R8's outlines of data-class hashCode/toString steps (result = (result + field.hashCode()) * 31, StringBuilder appends) under the name the code uses.
package unnamed;

public final class HashCodes {
    public static int accumulate(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int accumulate(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int accumulate(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String identityHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
