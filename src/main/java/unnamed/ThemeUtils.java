/*
 * Reads colors and color state lists from the current theme through TypedArray lookups. It derives
 * a disabled color either from a stateful list or by scaling the color's alpha by the theme's
 * `disabledAlpha`. Dark-theme checks, context wrapping and `resolveColor` are forwarded to
 * `ThemeUtilsKt`. Both lookup methods share one static single-slot `tempAttrs` array, which each
 * call overwrites before reading.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

/**
 * Utility class to help with managing themes.
 */
public abstract class ThemeUtils {

    /**
     * Keeps one TypedValue per thread, created on first use by `getDisabledThemeColor` and reused
     * on later calls from that thread.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal<>();

    /**
     * The negated `state_enabled` matches a state in which enabled is absent, which is the
     * disabled state.
     */
    public static final int[] disabledStateSet = { -android.R.attr.state_enabled };
    public static final int[] focusedStateSet = { android.R.attr.state_focused };
    public static final int[] pressedStateSet = { android.R.attr.state_pressed };
    public static final int[] checkedStateSet = { android.R.attr.state_checked };
    public static final int[] emptyStateSet = new int[0];

    public static final int[] tempAttrs = new int[1];

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray ta = context.obtainStyledAttributes(Styleable.AppCompatTheme);

        try {
            // A missing value at index 117 of the AppCompatTheme styleable only logs an error; the
            // view is still allowed and nothing is thrown.
            if (!ta.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // Recycling in `finally` returns the TypedArray to the framework even when the check
            // throws.
            ta.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int attr) {
        ColorStateList csl = getThemeColorStateList(context, attr);
        // A stateful list yields its disabled color directly, and falls back to its default color
        // when no state matches.
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(disabledStateSet, csl.getDefaultColor());
        }
        // Otherwise apply the theme's disabled alpha to the color
        TypedValue tv = (TypedValue) typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        final float disabledAlpha = tv.getFloat();
        final int originalColor = getThemeColor(context, attr);
        // Example: an opaque color (alpha 255) with `disabledAlpha` 0.3 gives round(76.5) = 77 as
        // the new alpha. The RGB channels are kept.
        return ColorBlender.withAlpha(
                originalColor,
                Math.round(Color.alpha(originalColor) * disabledAlpha));
    }

    public static boolean isDarkTheme(Context context) {
        return ThemeUtilsKt.isDarkTheme(context);
    }

    public static ContextThemeWrapper wrap(Context context) {
        return ThemeUtilsKt.wrapContextWithTheme(context);
    }

    public static int getThemeColor(Context context, int attr) {
        tempAttrs[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, tempAttrs);
        try {
            // An unset attribute yields 0, which is fully transparent black.
            return ta.getColor(0, 0);
        } finally {
            ta.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        tempAttrs[0] = attr;
        TypedArray ta = context.obtainStyledAttributes(null, tempAttrs);
        try {
            // A resource id is first resolved through `ThemedResources`, so a selector resource
            // loads as a full state list. Otherwise the TypedArray's own list is returned, which
            // is null when the attribute is unset.
            if (ta.hasValue(0)) {
                final int resourceId = ta.getResourceId(0, 0);
                if (resourceId != 0) {
                    final ColorStateList csl = ThemedResources.getColorStateList(context, resourceId);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            return ta.getColorStateList(0);
        } finally {
            ta.recycle();
        }
    }

    /** getThemeColor of ThemeUtilsKt, under the name the settings screens call. */
    public static int resolveColor(Context context, int attr) {
        return ThemeUtilsKt.getThemeColor(context, attr);
    }
}
