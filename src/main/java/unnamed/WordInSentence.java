/*
 * Pairs a word, its optional reading and its surface forms with the SentenceInfo it belongs to.
 */
package unnamed;

import java.util.List;

/**
 * A word together with the sentence it came from and its surface forms.
 */
public final class WordInSentence {
    public final SentenceInfo sentence;
    public final String word;
    public final String reading;
    public final List surfaces;

    /**
     * Stores the arguments as given, without checks.
     */
    public WordInSentence(SentenceInfo sentence, String word, String reading, List surfaces) {
        this.sentence = sentence;
        this.word = word;
        this.reading = reading;
        this.surfaces = surfaces;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordInSentence)) {
            return false;
        }
        WordInSentence that = (WordInSentence) other;
        // surfaces is compared with its own equals rather than tb1.a, so it must be non-null on
        // this side.
        return tb1.a(this.sentence, that.sentence)
            && tb1.a(this.word, that.word)
            && tb1.a(this.reading, that.reading)
            && this.surfaces.equals(that.surfaces);
    }

    @Override
    public final int hashCode() {
        // sentence, word and surfaces are dereferenced and must be non-null; a null reading hashes
        // as 0.
        int result = this.sentence.hashCode();
        result = (result * 31) + this.word.hashCode();
        result = (result * 31) + (this.reading == null ? 0 : this.reading.hashCode());
        return (result * 31) + this.surfaces.hashCode();
    }

    @Override
    public final String toString() {
        return "WordInSentence(sentence=" + this.sentence + ", word=" + this.word + ", reading=" + this.reading + ", surfaces=" + this.surfaces + ")";
    }
}
