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

    /** CameraX's readable name of a surface target mask: preview 1, video capture 2, image capture 4. */
    public static String targetName(Object target) {
        int targets = (Integer) target;
        java.util.List<String> names = new java.util.ArrayList<>();
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        return String.join("|", names);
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
