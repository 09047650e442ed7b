// Stand-in for R8's string-concatenation outlines under the name the code uses.
package unnamed;

public final class StringConcat {
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatThree(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String combine(Object value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder start(String start, Object first, String middle, Object second, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(end);
        return builder;
    }

    public static String finish(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }
}
