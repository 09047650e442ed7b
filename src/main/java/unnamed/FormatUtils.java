package unnamed;

import android.content.SharedPreferences;

import java.util.List;

// The string, hash and preference outlines of SessionStateNames, read under another name.
public final class FormatUtils {
    public static String appendBooleanAndGet(String text, StringBuilder sb, boolean flag) {
        return SessionStateNames.appendBooleanAndGet(text, sb, flag);
    }

    public static String appendTwoAndGet(String second, String first, StringBuilder sb) {
        return SessionStateNames.appendTwoAndGet(second, first, sb);
    }

    public static String closeToString(String second, String first, StringBuilder sb) {
        return SessionStateNames.appendTwoAndGet(second, first, sb);
    }

    public static StringBuilder buildConcatFive(String a, String b, String c, String d, String e) {
        return SessionStateNames.buildConcatFive(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return SessionStateNames.buildConcatFive(a, b, c, d, e);
    }

    public static StringBuilder openToString(String a, String b, String c, String d, String e) {
        return SessionStateNames.buildConcatFive(a, b, c, d, e);
    }

    public static StringBuilder concatToBuilder(String a, String b, String c, String d, String e) {
        return SessionStateNames.buildConcatFive(a, b, c, d, e);
    }

    public static StringBuilder buildNumbered(int index, int count, String prefix, String middle, String suffix) {
        return SessionStateNames.buildNumbered(index, count, prefix, middle, suffix);
    }

    public static int combineListHash(int seed, int factor, List items) {
        return SessionStateNames.combineListHash(seed, factor, items);
    }

    public static int combineStringHash(int seed, int factor, String text) {
        return SessionStateNames.combineStringHash(seed, factor, text);
    }

    public static int hashWith(int seed, int factor, String text) {
        return SessionStateNames.combineStringHash(seed, factor, text);
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        SessionStateNames.putBooleanPref(prefs, key, value);
    }

    public static int hashObject(int seed, int factor, List items) {
        return combineListHash(seed, factor, items);
    }
}
