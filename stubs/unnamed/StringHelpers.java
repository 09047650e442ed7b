// Stand-in for kotlin.text.StringsKt and R8's string/hash outlines under the name the code uses; members hand on to kotlin.
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    public static String afterChar(char delimiter, String text) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String beforeChar(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static String substringAfter(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String substringAfter(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static void appendTwoFields(StringBuilder builder, Object first, String separator, Object second, String nextName) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(nextName);
    }

    public static String finishWithInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static int hashIntStep(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
