package unnamed;

/**
 * The word a card's definitions were looked up for: its written form, reading and source
 * language.
 */
public final class WordLookupKey {
    public final String word;
    public final String reading;
    public final Category2 sourceLangId;

    public WordLookupKey(String word, String reading, Category2 sourceLangId) {
        this.word = word;
        this.reading = reading;
        this.sourceLangId = sourceLangId;
    }
}
