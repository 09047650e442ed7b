// Stand-in for R8's string outlines (concatenation, builders, kotlin.text.StringsKt.isBlank) under the name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class TextUtil {
    public static String concat(Object... parts) {
        return StringConcat.concat(parts);
    }

    public static StringBuilder builder(String start, long value, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(value);
        builder.append(end);
        return builder;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
