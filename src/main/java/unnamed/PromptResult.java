package unnamed;

/**
 * The prompts of one ask-AI question about a sentence: the sentence's title, language tag and
 * text, the question as asked, and the system and user prompts sent to the backend.
 */
public final class PromptResult {
    public final String title;
    public final String languageTag;
    public final String text;
    public final String question;
    public final String systemPrompt;
    public final String userPrompt;

    public PromptResult(String title, String languageTag, String text, String question, String systemPrompt, String userPrompt) {
        this.title = title;
        this.languageTag = languageTag;
        this.text = text;
        this.question = question;
        this.systemPrompt = systemPrompt;
        this.userPrompt = userPrompt;
    }
}
