// Stand-in for R8's outlines of data-class hashCode/toString steps (result = (result + field.hashCode()) * 31, StringBuilder appends) under the name the code uses.
package unnamed;

public final class DataClassHelpers {
    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String describePair(String start, Object first, String middle, Object second, String end) {
        return start + first + middle + second + end;
    }

    public static String finishDescription(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String finishToString(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int hashField(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
