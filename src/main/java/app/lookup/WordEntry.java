/*
 * Immutable dictionary entry made of a word, a reading, a meaning, a frequency score and a surface
 * form, with field-wise equality, hashing and toString.
 */
package app.lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class WordEntry {

    public final String word;
    public final String reading;
    public final String meaning;
    public final int freqScore;
    public final String surfaceForm;

    public WordEntry(String word, String reading, String meaning, int freqScore, String surfaceForm) {
        this.word = word;
        this.reading = reading;
        this.meaning = meaning;
        this.freqScore = freqScore;
        this.surfaceForm = surfaceForm;
    }

    /**
     * Returns true only when all five fields match, with the score compared by ==.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof WordEntry
                && cf.d(word, ((WordEntry) other).word)
                && cf.d(reading, ((WordEntry) other).reading)
                && cf.d(meaning, ((WordEntry) other).meaning)
                && freqScore == ((WordEntry) other).freqScore
                && cf.d(surfaceForm, ((WordEntry) other).surfaceForm));
    }

    /**
     * Folds word, reading, meaning, freqScore and surfaceForm in that order, multiplying by 31 at
     * each step; if every string hashed to 0 and freqScore were 2, the result is 2 * 31 = 62. All
     * four strings must be non-null here.
     */
    @Override
    public int hashCode() {
        return (Integer.hashCode(freqScore) + (meaning.hashCode() + (reading.hashCode() + (word.hashCode() * 31)) * 31) * 31) * 31 + surfaceForm.hashCode();
    }

    @Override
    public String toString() {
        return "WordEntry(word=" + this.word + ", reading=" + this.reading +
               ", meaning=" + this.meaning + ", freqScore=" + this.freqScore +
               ", surfaceForm=" + this.surfaceForm + ")";
    }
}
