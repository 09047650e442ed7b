package unnamed;

/**
 * One language pack that needs an update, as the settings list it: a pack for a source language
 * (sourceLanguage) or for a target language (languageTag); label is shown when neither is known.
 */
public final class PackUpgradeOption {
    public final String label;
    public final Kind kind;
    public final Category2 sourceLanguage;
    public final String languageTag;

    public PackUpgradeOption(String label, Kind kind, Category2 sourceLanguage, String languageTag) {
        this.label = label;
        this.kind = kind;
        this.sourceLanguage = sourceLanguage;
        this.languageTag = languageTag;
    }

    public enum Kind {
        SOURCE,
        TARGET
    }
}
