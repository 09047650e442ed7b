/*
 * Locale helpers for Android Configuration. Lists are converted between the platform LocaleList
 * and LocaleListCompat through their comma-separated language-tag strings. copyLocales copies the
 * second configuration's locales into the output only when they differ from the first's.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

public abstract class LocaleCompat {
    public static void copyLocales(Configuration configurationOne, Configuration configurationTwo, Configuration outConfig) {
        LocaleList localesOne = configurationOne.getLocales();
        LocaleList localesTwo = configurationTwo.getLocales();
        // Equal lists leave outConfig untouched, including its legacy locale field. When they
        // differ, both the list and that field are copied, so the two stay in step.
        if (!localesOne.equals(localesTwo)) {
            outConfig.setLocales(localesTwo);
            outConfig.locale = configurationTwo.locale;
        }
    }

    public static LocaleListCompat getLocaleTags(Configuration configuration) {
        LocaleList localeList = configuration.getLocales();
        // Round-trips through the tag string, e.g. "en-US,ja-JP", rather than wrapping the
        // platform list.
        return LocaleListCompat.forLanguageTags(localeList.toLanguageTags());
    }

    public static void setDefaultLocale(LocaleListCompat locales) {
        // Replaces the process-wide default LocaleList, not just a single configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }

    public static void applyLocale(Configuration configuration, LocaleListCompat locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
    }
}
