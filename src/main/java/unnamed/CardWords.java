package unnamed;

import java.util.List;

public final class CardWords {
    public final ReadingOverride readingOverride;
    public final List<WordEntry3> words;

    public CardWords(List words, ReadingOverride readingOverride) {
        // words must not be null, while readingOverride may be null.
        words.getClass();
        this.words = words;
        this.readingOverride = readingOverride;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardWords)) {
            return false;
        }
        CardWords cardWords = (CardWords) obj;
        if (!EqualityUtils.areEqual(this.words, cardWords.words)) {
            return false;
        }
        return EqualityUtils.areEqual(this.readingOverride, cardWords.readingOverride);
    }

    @Override
    public final int hashCode() {
        // Equality and hash cover both fields. A null override adds 0, so the hash is then
        // words.hashCode() * 31.
        int hashCode = this.words.hashCode() * 31;
        ReadingOverride readingOverride = this.readingOverride;
        return hashCode + (readingOverride == null ? 0 : readingOverride.hashCode());
    }

    @Override
    public final String toString() {
        return "CardWords(words=" + this.words + ", readingOverride=" + this.readingOverride + ")";
    }
}
