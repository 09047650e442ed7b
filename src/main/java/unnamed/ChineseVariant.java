package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public enum ChineseVariant {
    SIMPLIFIED("zh-Hans"),
    TRADITIONAL("zh-Hant"),
    TRADITIONAL_TAIWAN("zh-Hant-TW"),
    TRADITIONAL_HONG_KONG("zh-Hant-HK");

    public static final LanguageCompanion Companion = new LanguageCompanion();
    public static final ChineseVariant DEFAULT = SIMPLIFIED;
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final List sharedLanguages = ENTRIES;

    public final String code;
    public final String tag;

    ChineseVariant(String tag) {
        this.code = tag;
        this.tag = tag;
    }

    public static String displayName(ChineseVariant variant) {
        Locale locale = Locale.getDefault();
        String name = Locale.forLanguageTag(variant.tag).getDisplayName(locale);
        return name.isEmpty() ? variant.tag : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
