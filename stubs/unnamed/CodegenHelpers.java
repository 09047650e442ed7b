// Stand-in for R8's outlines of data-class hashCode/toString steps and string building (StringBuilder appends) under the name the code uses.
package unnamed;

public final class CodegenHelpers {
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static void appendFields(StringBuilder builder, String first, String separator, String second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static void appendPair(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static StringBuilder startBuilder(String prefix, int value, String text, String separator, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(text);
        builder.append(separator);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
