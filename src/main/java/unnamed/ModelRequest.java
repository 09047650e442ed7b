package unnamed;

/**
 * What an audio source is asked to voice: the text, its reading for a word (spoken instead of the
 * text where the language wants it), the language, word or sentence, and the sentence around it.
 */
public final class ModelRequest {
    public final String text;
    public final String fallback;
    public final Category2 language;
    public final SpeechUnit kind;
    public final String extra;
    public final String word;
    public final Category2 languageCode;

    public ModelRequest(String text, String fallback, Category2 language, SpeechUnit kind, String extra) {
        text.getClass();
        language.getClass();
        kind.getClass();
        this.text = text;
        this.fallback = fallback;
        this.language = language;
        this.kind = kind;
        this.extra = extra;
        this.word = text;
        this.languageCode = language;
    }

    public final Category2 getNormalizedLanguage() {
        return this.language;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelRequest)) {
            return false;
        }
        ModelRequest that = (ModelRequest) other;
        return Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.fallback, that.fallback)
                && this.language == that.language && this.kind == that.kind && Intrinsics.areEqual(this.extra, that.extra);
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        result = 31 * result + (this.fallback == null ? 0 : this.fallback.hashCode());
        result = 31 * result + this.language.hashCode();
        result = 31 * result + this.kind.hashCode();
        return 31 * result + (this.extra == null ? 0 : this.extra.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioRequest(text=" + this.text + ", reading=" + this.fallback + ", language=" + this.language
                + ", kind=" + this.kind + ", context=" + this.extra + ")";
    }
}
