/*
 * Checks whether text fits a language, using the language's profile (script type and character
 * matcher), an optional locale in text, a fallback locale in query, and the characters of
 * showTimeSeparator. A locale in text decides alone. Without one, the likely script of the query's
 * locale is resolved through ICU, and the scriptsFor code sets and isJapaneseChar are used to tell
 * Japanese from Chinese.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;
import java.util.Set;

public abstract class LocaleMatcher {
    public static final boolean isCompatibleLocale(Category2 language, String text, String query, String timestamp, String showTimeSeparator) {

        ScriptInfo profiles = LanguageProfiles.getProfile(language);

        String languagess = language.getTag();
        // z records whether text holds a locale; when it does, that locale alone decides and the
        // query checks below are skipped.
        final boolean z = text.length() > 0;

        if (z) {
            Locale locale = Locale.ROOT;
            // Lower-cased with Locale.ROOT so the comparison does not depend on the device locale;
            // the result must equal the language tag exactly.
            String segmenter = wa3.S('_', wa3.S('-', text)).toLowerCase(locale);

            if (!segmenter.equals(languagess)) return false;
        }

        ScriptType type = profiles.scriptType;
        final boolean z2 = type == ScriptType.LATIN;


        if (!z2) {
            // at least one character must belong to the language's script
            boolean matched = false;
            for (int i2 = 0; i2 < showTimeSeparator.length(); i2++) {
                if ((Boolean) profiles.charMatcher.c(showTimeSeparator.charAt(i2))) {
                    matched = true;
                    break;
                }
            }

            if (!matched) return false;
        }

        if (!z) {
            Locale locale2 = Locale.ROOT;
            String segmenter = wa3.S('_', wa3.S('-', query)).toLowerCase(locale2);

            if (!segmenter.equals(languagess)) {
                // For a Latin profile a differing query locale is rejected at once, with no script
                // lookup.
                if (z2) {
                    return false;
                }

                String replaceChar = eb3.m(wa3.Z(query).toString(), '_', '-');
                String script = null;

                if (replaceChar.length() != 0) {
                    ULocale uLocale = ULocale.forLanguageTag(replaceChar);

                    final String languagesss = uLocale.getLanguage();

                    // An empty or "und" language leaves script null, which rejects below; for
                    // example "zh-CN" gains the likely script "Hans".
                    if (languagesss.length() != 0 && !tb1.a(uLocale.getLanguage(), "und")) {
                        String likelyScript = ULocale.addLikelySubtags(uLocale).getScript();

                        if (likelyScript.length() > 0)
                            script = likelyScript;
                    }
                }

                if (script == null) return false;

                ScriptType scriptType = ScriptType.CJK_CHINESE;

                // Japanese profile with a Chinese query script: accepted only if at least one
                // character is kana.
                if (type == ScriptType.CJK_JAPANESE && scriptsFor(scriptType).contains(script)) {

                    for (int i = 0; i < showTimeSeparator.length(); i++) {

                        if (isJapaneseChar(showTimeSeparator.charAt(i))) {
                            return true;
                        }
                    }

                    return false;
                }

                // The mirror case for a Chinese profile with a Japanese query script: any kana
                // rejects, otherwise accepted.
                if (type == scriptType && scriptsFor(ScriptType.CJK_JAPANESE).contains(script)) {

                    for (int i2 = 0; i2 < showTimeSeparator.length(); i2++) {

                        if (isJapaneseChar(showTimeSeparator.charAt(i2))) {
                            return false;
                        }

                    }

                    return true;
                }

                // For any other profile, a query script that is one of the profile's own codes
                // returns false; any other script returns true.
                if (scriptsFor(type).contains(script))

                {
                    return false;
                }
            }
        }

        return true;
    }

    // Hiragana, Katakana or half-width Katakana
    public static final boolean isJapaneseChar(char ch) {
        // Bounds are half-open: 'ア' (12450) falls in the second range, while 12544 is already
        // outside it.
        boolean result = ch >= 12352 && ch < 12448 || ch >= 12448 && ch < 12544 || ch >= 65381 && ch < 65440;

        return result;
    }

    public static final Set scriptsFor(ScriptType type) {
        // Cases follow ScriptType ordinals, so reordering the enum's constants changes which code
        // set each type gets; codes are ISO 15924 script codes as ULocale.getScript returns them.
        switch (type.ordinal()) {
            case 0:
                return m33.f("Latn");

            case 1:
                return m33.g(new String[]{"Jpan", "Hira", "Kana", "Hrkt"});

            case 2:
                return m33.g(new String[]{"Hans", "Hant", "Hani"});

            case 3:
                return m33.g(new String[]{"Kore", "Hang"});

            case 4:
                return m33.f("Arab");

            case 5:
                return m33.f("Deva");

            case 6:
                return m33.f("Cyrl");

            case 7:
                return m33.f("Thai");

            default:
                ThrowHelper.throwAssertionError();
                return null;
        }

    }
}
