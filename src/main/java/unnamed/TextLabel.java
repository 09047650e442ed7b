package unnamed;

/**
 * Base for labels that expose their display text through getText.
 */
public abstract class TextLabel {
    public abstract String getText();
}
