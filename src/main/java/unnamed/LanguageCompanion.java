package unnamed;

import java.util.Locale;

public final class LanguageCompanion {

    public static Category2 fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (Category2 language : Category2.values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }

    public static Category2 findLanguageByTag(String tag) {
        if (tag == null) {
            return null;
        }
        Category2 byCode = fromCode(tag);
        if (byCode != null) {
            return byCode;
        }
        for (Category2 language : Category2.values()) {
            if (language.tag.equalsIgnoreCase(tag)) {
                return language;
            }
        }
        String primary = Locale.forLanguageTag(tag).getLanguage();
        for (Category2 language : Category2.values()) {
            if (language.nativeLocale().getLanguage().equals(primary)) {
                return language;
            }
        }
        return null;
    }

    public static ChineseVariant fromLocale(Locale locale) {
        String script = locale.getScript();
        String country = locale.getCountry();
        if (script.equals("Hans") || country.equals("CN") || country.equals("SG")) {
            return ChineseVariant.SIMPLIFIED;
        }
        if (country.equals("TW")) {
            return ChineseVariant.TRADITIONAL_TAIWAN;
        }
        if (country.equals("HK") || country.equals("MO")) {
            return ChineseVariant.TRADITIONAL_HONG_KONG;
        }
        if (script.equals("Hant")) {
            return ChineseVariant.TRADITIONAL;
        }
        return ChineseVariant.DEFAULT;
    }
}
