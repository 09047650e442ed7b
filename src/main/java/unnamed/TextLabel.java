package unnamed;

/**
 * Base for labels that expose their display text through getText.
 */
public abstract class TextLabel {
    public abstract String getText();

    /** getText, as the note context reads a question's label. */
    public String label() {
        return getText();
    }
}
