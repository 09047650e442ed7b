package unnamed;

/** Another written form of a candidate word, as it may appear in the text. */
public final class FormVariant {
    public final String text;

    public FormVariant(String text) {
        text.getClass();
        this.text = text;
    }
}
