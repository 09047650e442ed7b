// Stand-in for R8's outlines of data-class hashCode/toString steps (result = (result + field.hashCode()) * 31, StringBuilder appends) under the name the code uses.
package unnamed;

public final class HashHelpers {
    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashList(int hash, int multiplier, java.util.List value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
