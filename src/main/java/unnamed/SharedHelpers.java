package unnamed;

import android.content.SharedPreferences;

import java.util.List;

// The string, hash and preference outlines of SessionStateNames and CommonHelpers, read under another name.
public final class SharedHelpers {
    public static int addFloatHash(float value, int hash, int factor) {
        return CommonHelpers.hashFloat(value, hash, factor);
    }

    public static int addIntHash(int value, int hash, int factor) {
        return CommonHelpers.hashInt(value, hash, factor);
    }

    public static int addBooleanHash(int hash, int factor, boolean value) {
        return (Boolean.hashCode(value) + hash) * factor;
    }

    public static int hashList(int seed, int factor, List items) {
        return SessionStateNames.combineListHash(seed, factor, items);
    }

    public static StringBuilder buildNumbered(int index, int count, String prefix, String middle, String suffix) {
        return SessionStateNames.buildNumbered(index, count, prefix, middle, suffix);
    }

    public static StringBuilder buildPair(String a, String b, String c, String d, String e) {
        return SessionStateNames.buildConcatFive(a, b, c, d, e);
    }

    public static void appendIntPair(StringBuilder sb, int first, String middle, int second, String suffix) {
        CommonHelpers.appendFourParts(sb, first, middle, second, suffix);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        SessionStateNames.putBoolean(prefs, key, value);
    }
}
