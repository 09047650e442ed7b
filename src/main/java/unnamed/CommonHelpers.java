/*
 * Static helpers of four kinds. Some turn integer codes into names for lifecycle impacts, final
 * states, constraint anchors and JSON tokens. One applies a requested state to a view inside its
 * container. The rest are running-hash steps of the form (hash(value) + seed) * multiplier, plus
 * small string, StringBuilder, preference and logging shortcuts. The helpers keep no state of
 * their own, so the order of calls does not matter.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowMetrics;

import java.io.PrintStream;
import java.util.List;
import java.util.Locale;

public abstract class CommonHelpers {
    /**
     * Codes 1 to 3 map to names; any other code, including 0, yields the four-letter string
     * "null", not a null reference.
     */
    public static String lifecycleImpactName(int i) {
        return i == 1 ? "NONE" : i == 2 ? "ADDING" : i == 3 ? "REMOVING" : "null";
    }

    /**
     * Codes 1 to 4 map to REMOVED, VISIBLE, GONE and INVISIBLE; anything else returns the string
     * "null".
     */
    public static String finalStateName(int i) {
        return i == 1 ? "REMOVED" : i == 2 ? "VISIBLE" : i == 3 ? "GONE" : i == 4 ? "INVISIBLE" : "null";
    }

    /**
     * The code is first converted by SessionStateNames.toZeroBased, and the result picks one of
     * four actions; any other result leaves the view untouched. Both arguments are null-checked up
     * front through getClass, which throws NullPointerException.
     */
    public static final void applyVisibilityState(int i, View view, ViewGroup viewGroup) {
        view.getClass();
        viewGroup.getClass();
        if (SourceHolder.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "SpecialEffectsController: Calling apply state");
        }
        int zeroBased = SessionStateNames.toZeroBased(i);
        // Zero removes the view from whatever ViewGroup currently holds it, which need not be
        // viewGroup; a view with no ViewGroup parent is left alone.
        if (zeroBased != 0) {
            if (zeroBased == 1) {
                if (SourceHolder.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                // The view is added to viewGroup only when its parent is not a ViewGroup, so a
                // view already inside some other ViewGroup stays there and is only made visible;
                // setVisibility(0) is View.VISIBLE.
                ViewParent parent = view.getParent();
                if ((parent instanceof ViewGroup ? (ViewGroup) parent : null) == null) {
                    if (SourceHolder.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + viewGroup);
                    }
                    viewGroup.addView(view);
                }
                view.setVisibility(0);
                return;
            }
            if (zeroBased == 2) {
                if (SourceHolder.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                // 8 is View.GONE, so the view stops taking layout space; the INVISIBLE case below
                // uses 4, which keeps the space.
                view.setVisibility(8);
                return;
            } else {
                if (zeroBased == 3) {
                    if (SourceHolder.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                    }
                    view.setVisibility(4);
                    return;
                }
                return;
            }
        }
        ViewParent parent2 = view.getParent();
        ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
        if (viewGroup2 != null) {
            if (SourceHolder.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup2);
            }
            viewGroup2.removeView(view);
        }
    }

    /**
     * Shifts f by f2, scales by f3 and offsets by f4: mapValue(5, 2, 3, 1) is (5 - 2) * 3 + 1 =
     * 10.
     */
    public static float mapValue(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * One step of a running hash: the value's hash is added to the seed i and the sum is
     * multiplied by i2, wrapping silently on int overflow, so steps can be chained with 31 as the
     * multiplier.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * hashInt(5, 31, 31) gives (5 + 31) * 31 = 1116.
     */
    public static int hashInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * The parameter order differs from hashInt: seed and multiplier come first and the boolean
     * last; Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public static int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * The list's own hashCode is used, so a null list throws NullPointerException.
     */
    public static int hashAdd(int i, int i2, List list) {
        return (list.hashCode() + i) * i2;
    }

    public static int combineStringHash(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    public static int hashLong(long j, int i, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static WindowMetrics getWindowMetrics(WindowManagerWrapper windowManagerWrapper) {
        return windowManagerWrapper.getCurrentWindowMetrics();
    }

    /**
     * Counts from the end, with 1 meaning the last element: for [a, b, c], i = 1 reads index 2 and
     * returns c; i = 0 or i greater than the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int i, List list) {
        return list.get(list.size() - i);
    }

    /**
     * The order is str, i, str2, i2, so ("x=", 3, 4, " y=") gives "x=3 y=4".
     */
    public static String concatWithInts(String str, int i, int i2, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatWithLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String concatWithObject(String str, ComponentOwner owner, String str2) {
        return new StringBuilder(str).append(owner).append(str2).toString();
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String joinThree(String str, String str2, String str3) {
        return concatThree(str, str2, str3);
    }

    /**
     * Appends to the caller's builder, so sb still holds the added text after the string is
     * returned.
     */
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Lowercasing follows locale2; a null first locale throws NullPointerException from getClass
     * before any work is done.
     */
    public static String toLowerCaseLocale(Locale locale, String str, Locale locale2) {
        locale.getClass();
        String lowered = str.toLowerCase(locale2);
        lowered.getClass();
        return lowered;
    }

    public static StringBuilder buildIntString(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    /**
     * Appends in the order str, str2, str3, i, str4, so the number comes after both labels.
     */
    public static StringBuilder buildLabeledString(String str, int i, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    public static StringBuilder newBuilderWithTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * apply puts the value into the in-memory preferences at once and writes it to disk in the
     * background, so a read right after sees the new value.
     */
    public static void putStringPref(SharedPreferences sharedPreferences, String str, String str2) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(str, str2);
        editor.apply();
    }

    /**
     * The third argument is the log tag; the first two are joined as the message.
     */
    public static void logWarning(String str, String str2, String str3) {
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void printList(String str, List list, PrintStream printStream) {
        printStream.println(new StringBuilder(str).append(list).toString());
    }

    public static void appendFourParts(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void appendStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String concatStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Codes 1 to 9 map to anchor names; any other code runs throw null, which raises
     * NullPointerException.
     */
    public static String constraintAnchorName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 10 map to token names; other codes return the string "null".
     */
    public static String jsonTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Returns the builder still open, so a caller can complete it with finishString or finishInt,
     * which append more parts and then convert it to a String.
     */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static String finishString(String value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finishInt(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static void appendPair(StringBuilder sb, String str, String str2, String str3, String str4) {
        appendStrings(sb, str, str2, str3, str4);
    }

    /** SerializationChecks.throwMissingFields, as the catalog entry calls it. */
    public static void throwMissingFields(int seen, int required, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        SerializationChecks.throwMissingFields(seen, required, descriptor);
    }

    public static void appendInts(StringBuilder sb, int first, String middle, int second, String end) {
        appendFourParts(sb, first, middle, second, end);
    }

    public static String appendIntAndSuffix(StringBuilder sb, int i, String str) {
        return appendIntAndString(sb, i, str);
    }

    public static String surround(String prefix, String text, String suffix) {
        return concat(prefix, text, suffix);
    }
}
