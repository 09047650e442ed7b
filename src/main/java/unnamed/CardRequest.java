package unnamed;

/**
 * One Anki card to add from the word-detail panel: the chosen entry, its card fields and the
 * lookup's screenshot and sentence. The screenshot and sentence fields may be null.
 */
public final class CardRequest {
    public final LookupEntry entry;
    public final CardFields fields;
    public final String screenshotPath;
    public final String sentenceOriginal;
    public final String sentenceTranslation;
    public final Category2 sourceLanguage;

    public CardRequest(LookupEntry entry, CardFields fields, String screenshotPath, String sentenceOriginal, String sentenceTranslation, Category2 sourceLanguage) {
        entry.getClass();
        fields.getClass();
        this.entry = entry;
        this.fields = fields;
        this.screenshotPath = screenshotPath;
        this.sentenceOriginal = sentenceOriginal;
        this.sentenceTranslation = sentenceTranslation;
        this.sourceLanguage = sourceLanguage;
    }
}
