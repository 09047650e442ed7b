package unnamed;

/**
 * The placeholders an online voice service's URL and request template may hold. The order follows
 * the fields of TtsValues, which fill them.
 */
public enum ModelCapability {
    TEXT("{text}"),
    VOICE("{voice}"),
    MODEL("{model}"),
    INSTRUCTIONS("{instructions}"),
    SPEED("{speed}"),
    LANGUAGE("{language}"),
    LANGUAGE_NAME("{language_name}"),
    KEY("{key}");

    public static final EntryList ALL = new EntryList(values());
    public static final EntryList ENTRIES = ALL;

    public final String keyword;
    public final String key;

    ModelCapability(String keyword) {
        this.keyword = keyword;
        this.key = keyword;
    }
}
