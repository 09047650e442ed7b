// Stand-in for kotlin.text.StringsKt under the name the code uses; members hand on to it in the observed argument order.
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimAll(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimStart(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static CharSequence trimEnd(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static String trimTrailingSlash(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    public static String stripChar(char c, String text) {
        return StringsKt.trim(text, new char[]{c});
    }

    public static Set charSet(CharSequence text) {
        return StringsKt.toSet(text);
    }

    public static Set charsOf(CharSequence text) {
        return StringsKt.toSet(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String afterTextOr(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    public static String beforeChar(char delimiter, String text) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String beforeCharOr(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    public static String substringBefore(char delimiter, String text) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }

    public static String dropLast(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    public static String dropTrailing(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    public static String trimBy(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String headOf(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String tailOf(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    public static Character firstChar(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    public static char headChar(CharSequence text) {
        return StringsKt.first(text);
    }

    public static char last(CharSequence text) {
        return StringsKt.last(text);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    // The last argument is the default mask: startIndex and ignoreCase are left at 0 and false.
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static int indexOf$default(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOfDelimiter(int mask, CharSequence text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static int indexOfString(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOfAnyChar(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static boolean regionMatchesAt(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List split(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitOnChars(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static void addCharsTo(CharSequence text, java.util.Collection destination) {
        StringsKt.toCollection(text, destination);
    }

    public static String takeFirst(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String takeLast(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    public static java.util.Iterator charIterator(CharSequence text) {
        return StringsKt.iterator(text);
    }

    public static String stripSeparator(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
