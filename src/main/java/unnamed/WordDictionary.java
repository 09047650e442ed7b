package unnamed;

/** The Thai word list of the language pack, as the local dictionary loads it. */
public final class WordDictionary {
    public final WordSet words;

    public WordDictionary(WordSet words) {
        this.words = words;
    }
}
