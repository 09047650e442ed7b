package unnamed;

import android.content.Context;

/** ThemeUtils.isDarkTheme under the name MagnifierController reads it. */
public final class DarkModeChecker {
    public static boolean isEnabled(Context context) {
        return ThemeUtils.isDarkTheme(context);
    }
}
