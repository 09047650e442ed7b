// Stand-in for R8-merged Kotlin helpers (string templates, SharedPreferences.edit { putBoolean }) under the name the code uses.
package unnamed;

import android.content.SharedPreferences;

public final class Helpers {
    public static String wrap(Integer value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
