package unnamed;

/**
 * The callbacks of a word panel's lookup: the word, the two languages, the lookup window they are
 * made for and what runs when the lookup is done.
 */
public final class WordLookupCallbacks {
    public final String query;
    public final String sourceLanguage;
    public final String targetLanguage;
    public final LookupWindow window;
    public final Supplier onDone;

    public WordLookupCallbacks(String query, String sourceLanguage, String targetLanguage, LookupWindow window, Supplier onDone) {
        this.query = query;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        this.window = window;
        this.onDone = onDone;
    }
}
