package unnamed;

/**
 * The card the word-detail panel hands to the Anki screen: the word and its entry, the sentence it
 * came from (with screenshot), the source language, whether the audio anchor goes with it, the
 * card target and the user's notes.
 */
public final class AnkiCardDraft {
    public final String word;
    public final String reading;
    public final String pos;
    public final String definition;
    public final int freqScore;
    public final String screenshotPath;
    public final String sentenceOriginal;
    public final String sentenceTranslation;
    public final Category2 sourceLang;
    public final boolean includeAudio;
    public final CardTarget cardTarget;
    public final String ankiNotes;
    /** Whether the word is a common one; false unless the maker of the draft knows it. */
    public boolean isCommon;
    /** The sentence's words (reading, meaning and score by word), null when there are none. */
    public java.util.Map sentenceWords;
    /** The sentence's translation still being made, null when there is none. */
    public com.lorvirix.model.PendingTranslation pendingTranslation;

    public AnkiCardDraft(String word, String reading, String pos, String definition, int freqScore,
                         String screenshotPath, String sentenceOriginal, String sentenceTranslation,
                         Category2 sourceLang, boolean includeAudio, CardTarget cardTarget, String ankiNotes) {
        this.word = word;
        this.reading = reading;
        this.pos = pos;
        this.definition = definition;
        this.freqScore = freqScore;
        this.screenshotPath = screenshotPath;
        this.sentenceOriginal = sentenceOriginal;
        this.sentenceTranslation = sentenceTranslation;
        this.sourceLang = sourceLang;
        this.includeAudio = includeAudio;
        this.cardTarget = cardTarget;
        this.ankiNotes = ankiNotes;
    }
}
