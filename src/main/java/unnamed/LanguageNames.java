package unnamed;

import java.util.Locale;

public abstract class LanguageNames {

    public static final String languageDisplayName(String languageTag) {
        languageTag.getClass();
        Locale locale = Locale.forLanguageTag(languageTag);
        String displayLanguage = locale.getDisplayLanguage(Locale.ENGLISH);
        return StringUtils.isBlank(displayLanguage) ? languageTag : displayLanguage;
    }

    /** The name shown for a language: its category's name, else the platform's name in the default locale. */
    public static final String displayName(String languageTag, String language, Locale locale) {
        Category2 category = CategoryLookup.fromTag(languageTag);
        if (category != null) {
            return Category2.displayName(category);
        }
        String name = locale.getDisplayLanguage(Locale.getDefault());
        if (name.length() == 0) {
            return language;
        }
        return CharUtil2.titlecase(name.charAt(0), Locale.getDefault()) + name.substring(1);
    }

    /** An OCR pack's name as the settings list shows it: its first name, "" for a pack without names. */
    public static final String displayNameFor(Collapsible pack, android.content.Context context) {
        java.util.Set names = pack.getNames();
        return names.isEmpty() ? "" : (String) names.iterator().next();
    }
}
