/*
 * Reads values from a theme: resolveAttribute returns a filled TypedValue, or null when the
 * attribute is not found, and getThemeBoolean builds on it. The remaining methods pass straight
 * through to ThemeUtilsKt, with resolveColor and getThemeColor giving the same result.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeAttrs {
    public static TypedValue resolveAttribute(Resources.Theme theme, int attr) {
        TypedValue tv = new TypedValue();
        // true asks the theme to follow references to their final value.
        boolean resolved = theme.resolveAttribute(attr, tv, true);
        if (!resolved) {
            tv = null;
        }
        return tv;
    }

    public static boolean getThemeBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        boolean z;
        TypedValue tv = resolveAttribute(theme, attr);
        // 18 is TypedValue.TYPE_INT_BOOLEAN; an unresolved attribute or any other type gives
        // defaultValue, and nonzero data means true.
        if (tv == null || tv.type != 18) {
            return defaultValue;
        }
        if (tv.data == 0) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /** ThemeUtilsKt.wrapContextWithTheme, under the name some callers use. */
    public static android.view.ContextThemeWrapper themedContext(android.content.Context context) {
        return ThemeUtilsKt.wrapContextWithTheme(context);
    }

    /** ThemeUtilsKt.blendColors, under the name the services list calls. */
    public static int blendColors(float alpha, int fg, int bg) {
        return ThemeUtilsKt.blendColors(alpha, fg, bg);
    }

    /** ThemeUtilsKt.getThemeColor, under the name some callers use. */
    public static int getThemeColor(android.content.Context context, int attr) {
        return ThemeUtilsKt.getThemeColor(context, attr);
    }

    public static int resolveColor(android.content.Context context, int attr) {
        return ThemeUtilsKt.getThemeColor(context, attr);
    }
}
