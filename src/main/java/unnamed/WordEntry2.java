package unnamed;

/**
 * One looked-up word for the lens: its definition data, the label it was found under, whether it
 * can be acted on (it has an entry, or the overlay is shown anyway) and the sentence it stands in.
 */
public final class WordEntry2 {
    public final WordDefinitionData data;
    public final String label;
    public final boolean actionable;
    public final WordInSentence sentence;

    public WordEntry2(WordDefinitionData data, String label, boolean actionable, WordInSentence sentence) {
        this.data = data;
        this.label = label;
        this.actionable = actionable;
        this.sentence = sentence;
    }
}
