/*
 * Static registry that maps each supported Category2 language to a ScriptInfo profile. A profile
 * holds script type, text direction, recognizer option, reading type, two flags, a SystemBarStyle
 * and a tag. The map is built once in the static initializer. getProfile and its three aliases
 * look up by Category2 and do not accept a miss, while findProfileByTag first resolves a tag to a
 * Category2 and returns null when nothing matches. Callers never modify the map.
 */
package unnamed;

import java.util.Map;

public abstract class LanguageProfiles {

    /**
     * Filled exactly once from the 26 pairs in the static block. Every key is distinct, so no
     * entry replaces another.
     */
    public static final Map profiles;

    /**
     * The language is null-checked through getClass, so a null argument throws
     * NullPointerException before the lookup.
     */
    public static ScriptInfo getProfile(Category2 language) {
        language.getClass();
        Map profiles = LanguageProfiles.profiles;
        ScriptInfo profileByTag = (ScriptInfo) profiles.get(language);
        if (profileByTag != null) {
            return profileByTag;
        }
        // An unregistered language goes to ErrorThrowers.throwIllegalState with the message
        // prefix. The null return below is reached only if that call returns.
        ErrorThrowers.throwIllegalState(language, "No profile registered for ");
        return null;
    }

    /**
     * Builds the shared profile used for ten Latin-script languages: LATIN script, left-to-right,
     * the Latin recognizer option, no reading aid, true for the first flag, SystemBarStyle(10),
     * and false for the last flag. Only the language and tag differ between calls. The method
     * reads no static state, so it is safe to call while the static block is still building the
     * map.
     */
    public static ScriptInfo createProfile(Category2 language, String tag) {
        return new ScriptInfo(
                language,
                ScriptType.LATIN,
                TextDirection.LTR,
                MlKitLatinOption.INSTANCE,
                ReadingType.NONE,
                true,
                new SystemBarStyle(10),
                tag,
                false);
    }

    /**
     * Alias of getProfile with the same miss handling.
     */
    public static ScriptInfo forLanguage(Category2 language) {
        return getProfile(language);
    }

    /**
     * Alias of getProfile with the same miss handling.
     */
    public static ScriptInfo of(Category2 language) {
        return getProfile(language);
    }

    /**
     * Alias of getProfile with the same miss handling.
     */
    public static ScriptInfo forId(Category2 language) {
        return getProfile(language);
    }

    /**
     * Alias of findProfileByTag; returns null on a miss.
     */
    public static ScriptInfo findByTag(String tag) {
        return findProfileByTag(tag);
    }

    /**
     * Unlike getProfile, this never fails on a miss. It returns null when the tag resolves to no
     * language, or to a language with no registered profile.
     */
    public static ScriptInfo findProfileByTag(String tag) {
        Category2.Companion.getClass();
        // The tag is resolved through Category2 rather than by scanning the profiles' own tag
        // fields. Because ZH and ZH_HANT both store "zh", the stored tags alone do not decide
        // which of the two a "zh" lookup returns.
        Category2 label = CaptureLifecycleHelper.findLanguageByTag(tag);
        return label != null ? (ScriptInfo) profiles.get(label) : null;
    }

    static {
        // There are 26 entries. Ten of them come from createProfile. EN, ES, FR, TR, HU, RO, VI
        // and PL spell out the same shape by hand but with their own SystemBarStyle values. JA,
        // ZH, ZH_HANT and TH pass false for the first flag. RU, AR and TH have no recognizer
        // option. AR is the only right-to-left profile. ZH and ZH_HANT share LocaleNames.cache and
        // the tag "zh", and ZH_HANT is the only profile whose last flag is true.
        Pair2[] pairs = new Pair2[] {
            new Pair2(
                    Category2.JA,
                    new ScriptInfo(
                            Category2.JA,
                            ScriptType.CJK_JAPANESE,
                            TextDirection.LTR,
                            MlKitJapaneseOption.INSTANCE,
                            ReadingType.FURIGANA,
                            false,
                            new SystemBarStyle(5),
                            "ja",
                            false)),
            new Pair2(
                    Category2.EN,
                    new ScriptInfo(
                            Category2.EN,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(15),
                            "en",
                            false)),
            new Pair2(
                    Category2.ZH,
                    new ScriptInfo(
                            Category2.ZH,
                            ScriptType.CJK_CHINESE,
                            TextDirection.LTR,
                            MlKitChineseOption.INSTANCE,
                            ReadingType.PINYIN,
                            false,
                            LocaleNames.cache,
                            "zh",
                            false)),
            new Pair2(
                    Category2.ZH_HANT,
                    new ScriptInfo(
                            Category2.ZH_HANT,
                            ScriptType.CJK_CHINESE,
                            TextDirection.LTR,
                            MlKitChineseOption.INSTANCE,
                            ReadingType.PINYIN,
                            false,
                            LocaleNames.cache,
                            "zh",
                            true)),
            new Pair2(
                    Category2.ES,
                    new ScriptInfo(
                            Category2.ES,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(16),
                            "es",
                            false)),
            new Pair2(
                    Category2.FR,
                    new ScriptInfo(
                            Category2.FR,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(17),
                            "fr",
                            false)),
            new Pair2(
                    Category2.DE, LanguageProfiles.createProfile(Category2.DE, "de")),
            new Pair2(
                    Category2.IT, LanguageProfiles.createProfile(Category2.IT, "it")),
            new Pair2(
                    Category2.PT, LanguageProfiles.createProfile(Category2.PT, "pt")),
            new Pair2(
                    Category2.NL, LanguageProfiles.createProfile(Category2.NL, "nl")),
            new Pair2(
                    Category2.SV, LanguageProfiles.createProfile(Category2.SV, "sv")),
            new Pair2(
                    Category2.DA, LanguageProfiles.createProfile(Category2.DA, "da")),
            new Pair2(
                    Category2.NO, LanguageProfiles.createProfile(Category2.NO, "no")),
            new Pair2(
                    Category2.FI, LanguageProfiles.createProfile(Category2.FI, "fi")),
            new Pair2(
                    Category2.CA, LanguageProfiles.createProfile(Category2.CA, "ca")),
            new Pair2(
                    Category2.ID, LanguageProfiles.createProfile(Category2.ID, "id")),
            new Pair2(
                    Category2.TR,
                    new ScriptInfo(
                            Category2.TR,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(18),
                            "tr",
                            false)),
            new Pair2(
                    Category2.HU,
                    new ScriptInfo(
                            Category2.HU,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(19),
                            "hu",
                            false)),
            new Pair2(
                    Category2.RO,
                    new ScriptInfo(
                            Category2.RO,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(6),
                            "ro",
                            false)),
            new Pair2(
                    Category2.VI,
                    new ScriptInfo(
                            Category2.VI,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(7),
                            "vi",
                            false)),
            new Pair2(
                    Category2.KO,
                    new ScriptInfo(
                            Category2.KO,
                            ScriptType.CJK_KOREAN,
                            TextDirection.LTR,
                            MlKitKoreanLanguage.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(8),
                            "ko",
                            false)),
            new Pair2(
                    Category2.RU,
                    new ScriptInfo(
                            Category2.RU,
                            ScriptType.CYRILLIC,
                            TextDirection.LTR,
                            null,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(9),
                            "ru",
                            false)),
            new Pair2(
                    Category2.AR,
                    new ScriptInfo(
                            Category2.AR,
                            ScriptType.ARABIC,
                            TextDirection.RTL,
                            null,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(11),
                            "ar",
                            false)),
            new Pair2(
                    Category2.TH,
                    new ScriptInfo(
                            Category2.TH,
                            ScriptType.THAI,
                            TextDirection.LTR,
                            null,
                            ReadingType.NONE,
                            false,
                            new SystemBarStyle(12),
                            "th",
                            false)),
            new Pair2(
                    Category2.HI,
                    new ScriptInfo(
                            Category2.HI,
                            ScriptType.DEVANAGARI,
                            TextDirection.LTR,
                            MLKitDevanagariOptions.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(13),
                            "hi",
                            false)),
            new Pair2(
                    Category2.PL,
                    new ScriptInfo(
                            Category2.PL,
                            ScriptType.LATIN,
                            TextDirection.LTR,
                            MlKitLatinOption.INSTANCE,
                            ReadingType.NONE,
                            true,
                            new SystemBarStyle(14),
                            "pl",
                            false))
        };
        // Each Pair2 holds its language as key and the profile as value. Every profile also
        // repeats its key as its own language, so lookups and profile contents agree.
        profiles = MapUtils.mapOf(pairs);
    }
}
