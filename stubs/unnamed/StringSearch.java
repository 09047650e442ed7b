// Stand-in for kotlin.text.StringsKt (StringsJVM) under the name the code uses; members hand on to it.
package unnamed;

import kotlin.text.StringsKt;

public final class StringSearch {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean regionMatches(int startIndex, String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    public static boolean startsWithAt(int startIndex, String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    public static boolean matchesName(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean sameText(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean textEquals(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static String repeat(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
