package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What the app knows about one source language's script: how its text runs, which recognizer pack
 * reads it without a download, which reading aid it has and which characters belong to it.
 */
public final class ScriptInfo {
    public final Category2 language;
    public final ScriptType scriptType;
    public final TextDirection direction;
    /**
     * The built-in (ML Kit) recognizer option; null where only a downloaded pack reads the script.
     */
    public final Collapsible defaultPack;
    public final Collapsible packHint;
    public final Collapsible bundledModel;
    public final Collapsible defaultModel;
    public final ReadingType readingType;
    /**
     * Recognized lines may be rotated and merged into lines (scripts written left to right with
     * spaces).
     */
    public final boolean rotatable;
    public final boolean usesSpaces;
    /**
     * Tells whether a character belongs to the script.
     */
    public final Function1 scriptChars;
    public final String tag;
    /**
     * Traditional characters (ZH_HANT shares the tag "zh" with ZH).
     */
    public final boolean traditional;
    /**
     * The language code under the names callers read it (defaultPack too).
     */
    public final String code;
    public final String languageCode;
    public final String isoCode;
    public final String languageTag;
    public final String translationCode;
    public final String langCode;
    /** The language code as the OCR pass reads it. */
    public final String ocrLang;
    /** The language code as the Bergamot model pairs read it. */
    public final String modelCode;

    public ScriptInfo(Category2 language, ScriptType scriptType, TextDirection direction, Collapsible defaultPack, ReadingType readingType, boolean rotatable, Function1 scriptChars, String tag, boolean traditional) {
        this.language = language;
        this.scriptType = scriptType;
        this.direction = direction;
        this.defaultPack = defaultPack;
        this.packHint = defaultPack;
        this.bundledModel = defaultPack;
        this.defaultModel = defaultPack;
        this.readingType = readingType;
        this.rotatable = rotatable;
        this.usesSpaces = rotatable;
        this.scriptChars = scriptChars;
        this.tag = tag;
        this.traditional = traditional;
        this.code = tag;
        this.languageCode = tag;
        this.isoCode = tag;
        this.languageTag = tag;
        this.translationCode = tag;
        this.langCode = tag;
        this.ocrLang = tag;
        this.modelCode = tag;
    }

    /** The translation code, as the lookup pipeline reads it: the language lookups translate from. */
    public final String getSourceLanguage() {
        return this.translationCode;
    }

    /**
     * The downloadable OCR packs that read this script, in the order they are offered; the
     * built-in defaultPack is not among them.
     */
    public final List<Collapsible> getPacks() {
        switch (this.scriptType) {
            case CJK_JAPANESE:
                return Arrays.asList(new MeikiPack(), new Paddle("paddle-rec-cjk", true));
            case CJK_CHINESE:
                return Arrays.asList(new Paddle("paddle-rec-cjk", true));
            case LATIN:
                return Arrays.asList(new Paddle("paddle-rec-latin", true));
            default:
                return Collections.emptyList();
        }
    }

    /** The OCR packs offered for this script ({@link #getPacks()}), as the model cleanup reads them. */
    public final List<Collapsible> configs() {
        return getPacks();
    }

    /** Whether dictionary lookups also match the reading (pinyin) of an entry. */
    public final boolean getIncludeReadingsInLookup() {
        return this.readingType == ReadingType.PINYIN;
    }
}
