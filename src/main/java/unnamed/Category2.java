package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum Category2 {
    JA("ja", "ja"),
    EN("en", "en"),
    ZH("zh", "zh-Hans"),
    ZH_HANT("zh-TW", "zh-Hant"),
    ES("es", "es"),
    FR("fr", "fr"),
    DE("de", "de"),
    IT("it", "it"),
    PT("pt", "pt"),
    NL("nl", "nl"),
    TR("tr", "tr"),
    VI("vi", "vi"),
    ID("id", "id"),
    SV("sv", "sv"),
    DA("da", "da"),
    NO("no", "no"),
    FI("fi", "fi"),
    HU("hu", "hu"),
    RO("ro", "ro"),
    CA("ca", "ca"),
    KO("ko", "ko"),
    RU("ru", "ru"),
    AR("ar", "ar"),
    TH("th", "th"),
    HI("hi", "hi"),
    PL("pl", "pl");

    public static final LanguageCompanion Companion = new LanguageCompanion();
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Category2[] ALL = values();

    public final String code;
    public final String tag;
    public final String id;
    public final Pack langpack;

    Category2(String code, String tag) {
        this.code = code;
        this.tag = tag;
        this.id = code;
        this.langpack = new Pack("source-" + code);
    }

    public static final class Pack {
        public final String id;
        public final String dirName;

        public Pack(String id) {
            this.id = id;
            this.dirName = id;
        }
    }

    public final Locale nativeLocale() {
        return Locale.forLanguageTag(this.tag);
    }

    public final Locale toLocale() {
        return nativeLocale();
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getSourceCode() {
        return this.code;
    }

    public final String displayNameIn(Locale locale) {
        String name = nativeLocale().getDisplayName(locale);
        if (name.isEmpty()) {
            return this.code;
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    public final String getDisplayName(Locale locale) {
        return displayNameIn(locale);
    }

    public final Category2 group() {
        return this == ZH_HANT ? ZH : this;
    }

    public final Category2 family() {
        return group();
    }

    public final Category2 baseLanguage() {
        return group();
    }

    public final Pack langPack() {
        return this.langpack;
    }

    public final Pack packInfo() {
        return this.langpack;
    }

    /** The dictionary key, as the Japanese repository names it. */
    public final String getEngineType() {
        return dictionaryKey();
    }

    public final String dictionaryKey() {
        return this.code;
    }

    /** The dictionary key, as the Korean repository reads it. */
    public final String f() {
        return dictionaryKey();
    }

    /** The dictionary key, as the Thai repository reads it. */
    public final String code() {
        return dictionaryKey();
    }

    public static String displayName(Category2 language) {
        return language.displayNameIn(Locale.getDefault());
    }

    /**
     * The name shown for a target language: for Chinese the name of the chosen variant, else
     * LanguageNames' name for the tag.
     */
    public static String displayName(String languageTag, ChineseVariant variant, Locale locale) {
        if (variant != null && "zh".equals(locale.getLanguage())) {
            return ChineseVariant.displayName(variant);
        }
        return LanguageNames.displayName(languageTag, languageTag, locale);
    }

    public static String describe(Category2 language) {
        return displayName(language);
    }

    public static String labelOf(Category2 language) {
        return displayName(language);
    }
}
