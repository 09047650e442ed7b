package unnamed;

/** Text that the sentence-audio request speaks instead of the sentence as written. */
public final class TextOverride {
    public final String text;

    public TextOverride(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return "TextOverride(text=" + this.text + ")";
    }
}
