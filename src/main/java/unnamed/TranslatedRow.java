package unnamed;

/** One example sentence with its translation in the requested language. */
public final class TranslatedRow {
    public final String text;
    public final String translation;

    public TranslatedRow(String text, String translation) {
        this.text = text;
        this.translation = translation;
    }
}
