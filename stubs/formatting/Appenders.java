// Stand-in for R8's StringBuilder outline under the name the code imports: appends a nullable value and
// the suffix, then builds the string.
package formatting;

public final class Appenders {
    public static String appendNullable(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
