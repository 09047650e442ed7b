// Stand-in for kotlin.text.CharsKt under the name the code uses.
package unnamed;

import java.util.Locale;

import kotlin.text.CharsKt;

public final class CharUtil2 {
    public static String titlecase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String titleCase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static String toTitleCase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static boolean isWordChar(char c) {
        return CharsKt.isWhitespace(c);
    }

    // isWhitespace under the name the Korean tokenizer uses for an eojeol (word) boundary.
    public static boolean isBoundary(char c) {
        return isWhitespace(c);
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
