package unnamed;

/** BlankPromptIssue under the name the prompt editor reads it. */
public final class EmptyPrompt {
    public static final BlankPromptIssue INSTANCE = BlankPromptIssue.INSTANCE;
}
