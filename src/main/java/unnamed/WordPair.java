package unnamed;

/**
 * A word of the words section with its explanation; the note context reads it as a turn whose
 * label is the word.
 */
public final class WordPair {
    public final String word;
    public final String label;
    public final String text;

    public WordPair(String word, String text) {
        this.word = word;
        this.label = word;
        this.text = text;
    }
}
