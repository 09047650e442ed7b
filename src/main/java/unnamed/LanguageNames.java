package unnamed;

import java.util.Locale;

public abstract class LanguageNames {

    public static final String languageDisplayName(String languageTag) {
        languageTag.getClass();
        Locale locale = Locale.forLanguageTag(languageTag);
        String displayLanguage = locale.getDisplayLanguage(Locale.ENGLISH);
        return StringUtils.isBlank(displayLanguage) ? languageTag : displayLanguage;
    }
}
