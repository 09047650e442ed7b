package unnamed;

import android.content.SharedPreferences;

/** SessionStateNames.putBooleanPref under the name the settings screens call it. */
public final class PreferenceHelpers {
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        SessionStateNames.putBooleanPref(prefs, key, value);
    }
}
