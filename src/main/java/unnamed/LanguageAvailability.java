package unnamed;

import android.content.Context;

/** Which source languages the app offers: those with a language profile. */
public final class LanguageAvailability {
    public static boolean isEnabled(Context context, Category2 language) {
        return LanguageProfiles.profiles.containsKey(language);
    }
}
