package unnamed;

/**
 * One dictionary entry of a word lookup as it goes onto an Anki card: the word, its reading,
 * meaning and part of speech, and the sentence and source text it was found in.
 */
public final class LookupEntry {
    public final String word;
    public final String reading;
    public final String meaning;
    public final String partOfSpeech;
    public final String sentence;
    public final String sourceText;

    public LookupEntry(String word, String reading, String meaning, String partOfSpeech, String sentence, String sourceText) {
        this.word = word;
        this.reading = reading;
        this.meaning = meaning;
        this.partOfSpeech = partOfSpeech;
        this.sentence = sentence;
        this.sourceText = sourceText;
    }
}
