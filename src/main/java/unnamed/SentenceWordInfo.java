package unnamed;

/** One word of a dragged sentence: its reading, meaning and frequency score. */
public final class SentenceWordInfo {
    public final String reading;
    public final String meaning;
    public final Integer freqScore;

    public SentenceWordInfo(String reading, String meaning, Integer freqScore) {
        this.reading = reading;
        this.meaning = meaning;
        this.freqScore = freqScore;
    }
}
