// Stand-in for R8's outlines of data-class hashCode/toString steps (result = (result + field.hashCode()) * 31, StringBuilder appends) under the name the code uses.
package unnamed;

public final class DataClassSupport {
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // The second value is written after the first label, the first value after the second label.
    public static StringBuilder describe(String start, Object second, Object first, String middle, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashInt(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashList(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
