package unnamed;

/**
 * A word to look up for saving, in the source language, with its reading as context (null or
 * blank for none).
 */
public final class SaveRequest {
    public final Category2 language;
    public final String text;
    public final String contextText;

    public SaveRequest(Category2 language, String text, String contextText) {
        language.getClass();
        text.getClass();
        this.language = language;
        this.text = text;
        this.contextText = contextText;
    }
}
