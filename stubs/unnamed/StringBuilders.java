// Stand-in for R8's StringBuilder outlines under the name the code uses.
package unnamed;

public final class StringBuilders {
    public static String appendAndClose(String suffix, StringBuilder builder) {
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndClose(String suffix, StringBuilder builder, Object value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder pair(int first, int second, String start, String middle, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static StringBuilder of(String start, String first, String middle, String second, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static String finish(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
