/*
 * Shared helpers for locale text: Unicode ranges for the Thai and Devanagari blocks, a
 * FunctionWrapper built with 24, and a helper that renders a language tag as a display name in a
 * given locale.
 */
package unnamed;

import android.icu.text.LocaleDisplayNames;
import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleNames {

    public static final CharRange thaiRange = new CharRange('\u0e00', '\u0e7f');
    public static final CharRange devanagariRange = new CharRange('\u0900', '\u097f');

    public static final FunctionWrapper cache = new FunctionWrapper(24);

    public static final String localeDisplayName2(String str, Locale locale) {
        LocaleDisplayNames instance = LocaleDisplayNames.getInstance(ULocale.forLocale(locale), LocaleDisplayNames.DialectHandling.STANDARD_NAMES);
        String localeDisplayName = instance.localeDisplayName(ULocale.forLanguageTag(str));
        // An empty name is returned unchanged, so charAt(0) is never reached on it; otherwise only
        // the first character goes through toTitleCase and the rest is kept as ICU returned it.
        if (localeDisplayName.length() <= 0) {
            return localeDisplayName;
        }
        String substring = localeDisplayName.substring(1);
        return CharUtil2.toTitleCase(localeDisplayName.charAt(0), locale) + substring;
    }
}
