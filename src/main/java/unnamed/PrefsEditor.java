package unnamed;

import android.content.SharedPreferences;

/** SessionStateNames.putBooleanPref under another name the code calls it. */
public final class PrefsEditor {
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        SessionStateNames.putBooleanPref(prefs, key, value);
    }
}
