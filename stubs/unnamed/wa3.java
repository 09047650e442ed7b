// Stand-in for kotlin.text.StringsKt (R8 name wa3); members hand on to it in the observed argument order.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class wa3 {
    public static int A(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringUtils.indexOf$default(text, other, startIndex, ignoreCase, mask);
    }

    public static boolean C(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static char E(CharSequence text) {
        return StringsKt.last(text);
    }

    public static List H(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static String K(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static List M(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List N(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean O(CharSequence prefix, CharSequence text) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static String U(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static CharSequence Z(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence c0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean r(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean s(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static int z(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }
}
