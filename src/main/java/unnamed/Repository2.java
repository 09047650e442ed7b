package unnamed;

/**
 * What the audio-source picker is opened with: the text to voice (a word, with its reading, or a
 * sentence, with the sentence around it), its language, and the source and choice picked before,
 * with their label and attribution.
 */
public final class Repository2 {
    public final String text;
    public final String word;
    public final boolean isWord;
    public final String sentenceContext;
    public final Category2 languages;
    public final String selectedSourceId;
    public final String selectedChoiceId;
    public final String selectedLabel;
    public final Attribution attribution;

    public Repository2(String text, String word, boolean isWord, String sentenceContext, Category2 languages, String selectedSourceId, String selectedChoiceId, String selectedLabel, Attribution attribution) {
        this.text = text;
        this.word = word;
        this.isWord = isWord;
        this.sentenceContext = sentenceContext;
        this.languages = languages;
        this.selectedSourceId = selectedSourceId;
        this.selectedChoiceId = selectedChoiceId;
        this.selectedLabel = selectedLabel;
        this.attribution = attribution;
    }
}
