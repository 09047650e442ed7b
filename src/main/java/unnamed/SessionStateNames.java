/*
 * Static helpers for naming numbered states, building strings and hashes, and two small Android
 * tasks. The describe methods map 1-based codes to fixed names: one returns the text "null" for
 * unknown codes and one throws. The hash helpers fold a hash code into a seed and multiply, and
 * the string helpers append their arguments in parameter order. Many methods only forward to
 * another one here, so a change to combineStringHash, combineListHash, copyLeadingValues or the
 * append helpers affects every alias.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import java.util.List;
import java.util.Map;
import kotlin.ResultKt;

public abstract class SessionStateNames implements Resolver {

    /**
     * Holds 1 through 28 in order; copyLeadingValues hands out copies of a prefix, so callers
     * never receive this array itself.
     */
    public static final int[] sequence = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28};

    /**
     * Codes 1 to 10 give session state names, for example 9 gives "OPENED"; 0, negatives and
     * values above 10 give the four-letter string "null", not a null reference.
     */
    public static String describeSessionState(int state) {
        switch (state) {
            case 1: return "RELEASED";
            case 2: return "RELEASING";
            case 3: return "INITIALIZED";
            case 4: return "PENDING_OPEN";
            case 5: return "CLOSING";
            case 6: return "REOPENING_QUIRK";
            case 7: return "REOPENING";
            case 8: return "OPENING";
            case 9: return "OPENED";
            case 10: return "CONFIGURED";
            default: return "null";
        }
    }

    // The switch index of a state, which is its 1-based number.
    public static int ordinalOf(int state) {
        return state;
    }

    /**
     * Same scheme for device states over codes 1 to 8: 3 gives "GET_SURFACE" and 9 gives "null".
     */
    public static String describeDeviceState(int state) {
        switch (state) {
            case 1: return "UNINITIALIZED";
            case 2: return "INITIALIZED";
            case 3: return "GET_SURFACE";
            case 4: return "OPENING";
            case 5: return "OPENED";
            case 6: return "CLOSED";
            case 7: return "RELEASING";
            case 8: return "RELEASED";
            default: return "null";
        }
    }

    /**
     * Returns a fresh array holding the first count entries of sequence, so 3 gives {1, 2, 3} and
     * 0 gives an empty array. A negative count throws NegativeArraySizeException, and a count
     * above 28 throws IndexOutOfBoundsException from arraycopy.
     */
    public static int[] copyLeadingValues(int count) {
        int[] copy = new int[count];
        System.arraycopy(sequence, 0, copy, 0, count);
        return copy;
    }

    public static boolean isSameValue(int value, int other) {
        // Code 0 is rejected by throwing NullPointerException; any other value is compared by
        // plain equality.
        if (value == 0) throw null;
        return value == other;
    }

    public static int combineStringHash(int seed, int factor, String text) {
        // Adds seed to the text's hash and multiplies by factor, wrapping on int overflow. With
        // seed 31, factor 31 and text "a" (hash 97) the result is (97 + 31) * 31 = 3968; a null
        // text throws NullPointerException.
        return (text.hashCode() + seed) * factor;
    }

    public static int combineListHash(int seed, int factor, List items) {
        // Same fold using the list's hashCode, which for java.util lists depends on element order
        // and on each element's hash.
        return (items.hashCode() + seed) * factor;
    }

    /**
     * Alias of combineStringHash, as are hashStringStep, hashWith, mixHash and the String overload
     * of combine.
     */
    public static int addHash(int seed, int factor, String text) {
        return combineStringHash(seed, factor, text);
    }

    /**
     * Alias of combineListHash, as are combineList and the List overload of combine.
     */
    public static int addListHash(int seed, int factor, List items) {
        return combineListHash(seed, factor, items);
    }

    public static ArrayLimitException wrapNonNull(Object value) {
        // throwOnFailure rethrows the exception held in a failed Kotlin Result; otherwise a new
        // ArrayLimitException is returned to the caller rather than thrown here.
        ResultKt.throwOnFailure(value);
        return new ArrayLimitException();
    }

    public static LinearLayout createLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        // The orientation is passed straight through, so it should be LinearLayout.HORIZONTAL or
        // LinearLayout.VERTICAL.
        layout.setOrientation(orientation);
        return layout;
    }

    public static String joinWithNumbers(int first, int second, String prefix, String middle, String suffix) {
        // Appends prefix, first, middle, second and suffix in that order: 3 and 4 with "(", ", "
        // and ")" give "(3, 4)".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String joinWithInt(int value, String prefix, String suffix) {
        // Produces prefix, value and suffix in that order: 7 with "id=" and ";" gives "id=7;".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatPair(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatQuad(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static int hashStringStep(int seed, int factor, String text) {
        return combineStringHash(seed, factor, text);
    }

    public static int hashWith(int seed, int factor, String text) {
        return combineStringHash(seed, factor, text);
    }

    /**
     * Despite its name it appends all five strings in order, and it returns the builder open so
     * callers can keep appending.
     */
    public static StringBuilder startWithTwoStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Appends value and then suffix to the caller's builder, so sb is changed as well as read.
     */
    public static String finishWithString(String value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return concatFive(a, b, c, d, e);
    }

    /**
     * Appends the parameter named second before the one named first, so swapping the arguments at
     * a call site swaps the output.
     */
    public static String appendTwoAndGet(String second, String first, StringBuilder sb) {
        sb.append(second);
        sb.append(first);
        return sb.toString();
    }

    /**
     * The boolean is appended before the text: flag true with ", " appends "true, ".
     */
    public static String appendBooleanAndGet(String text, StringBuilder sb, boolean flag) {
        sb.append(flag);
        sb.append(text);
        return sb.toString();
    }

    public static String stringWithMap(String prefix, Map map) {
        // The map's text comes from its own toString.
        return new StringBuilder(prefix).append(map).toString();
    }

    public static String appendFloatAndGet(StringBuilder sb, float value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Alias of appendLongAndGet.
     */
    public static String appendLong(StringBuilder sb, long value, String suffix) {
        return appendLongAndGet(sb, value, suffix);
    }

    public static String appendLongAndGet(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendListAndGet(StringBuilder sb, List list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder buildNumbered(int index, int count, String prefix, String middle, String suffix) {
        // Returns the builder open; startWithTwoInts forwards here, and joinWithNumbers is the
        // version that returns a finished string.
        return new StringBuilder(prefix).append(index).append(middle).append(count).append(suffix);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildConcat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder buildConcatLong(String a, String b, String c, long value) {
        return new StringBuilder(a).append(b).append(c).append(value);
    }

    public static StringBuilder buildConcatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure; putBoolean forwards here.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Same mapping as describeSessionState, but any code outside 1 to 10 throws
     * NullPointerException, so add a new state to both switches.
     */
    public static String describeSessionStateOrFail(int state) {
        switch (state) {
            case 1: return "RELEASED";
            case 2: return "RELEASING";
            case 3: return "INITIALIZED";
            case 4: return "PENDING_OPEN";
            case 5: return "CLOSING";
            case 6: return "REOPENING_QUIRK";
            case 7: return "REOPENING";
            case 8: return "OPENING";
            case 9: return "OPENED";
            case 10: return "CONFIGURED";
            default: throw null;
        }
    }

    public static int toZeroBased(int value) {
        // Maps 1-based codes to 0-based ones, so 1 gives 0 and 10 gives 9; 0 throws
        // NullPointerException, and negative values come back as value - 1.
        if (value == 0) throw null;
        return value - 1;
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        putBooleanPref(prefs, key, value);
    }

    public static int combine(int seed, int factor, String text) {
        return combineStringHash(seed, factor, text);
    }

    public static int combine(int seed, int factor, List items) {
        return combineListHash(seed, factor, items);
    }

    public static String concatInt(int value, String prefix, String suffix) {
        // Gives the same text as joinWithInt for the same arguments: 5 with "[" and "]" gives
        // "[5]".
        return prefix + value + suffix;
    }

    public static int mixHash(int seed, int factor, String text) {
        return combineStringHash(seed, factor, text);
    }

    public static int combineList(int seed, int factor, List items) {
        return combineListHash(seed, factor, items);
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return buildConcatFive(a, b, c, d, e);
    }

    public static StringBuilder startWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return buildNumbered(first, second, prefix, middle, suffix);
    }

    public static StringBuilder startWithStringAndLong(String prefix, String text, String middle, long value) {
        // Appends prefix, text, middle and then the long, leaving the builder open.
        return new StringBuilder(prefix).append(text).append(middle).append(value);
    }

    public static String concatThree(String text, String suffix, StringBuilder sb) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, List list, String suffix) {
        return appendListAndGet(sb, list, suffix);
    }

    public static String joinTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return joinWithNumbers(first, second, prefix, middle, suffix);
    }

    public static String appendTail(String suffix, StringBuilder sb, boolean value) {
        // The boolean is appended before suffix, the reverse of this method's parameter order.
        return finishWithString(String.valueOf(value), suffix, sb);
    }

    public static int[] ordinals(int count) {
        // ordinals and enumValues both forward to copyLeadingValues and return {1, ..., count}.
        return copyLeadingValues(count);
    }

    public static int[] enumValues(int count) {
        return copyLeadingValues(count);
    }
}
