package unnamed;

/** The text of one sentence to be spoken in its language; variant 0 is the first try, 1 the fallback. */
public final class SentenceSpeechSource {
    public final String id;
    public final String text;
    public final Category2 language;
    public final int variant;

    public SentenceSpeechSource(String id, String text, Category2 language, int variant) {
        this.id = id;
        this.text = text;
        this.language = language;
        this.variant = variant;
    }
}
