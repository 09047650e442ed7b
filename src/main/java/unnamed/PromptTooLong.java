package unnamed;

/** TooLongIssue under the name the prompt editor reads it. */
public final class PromptTooLong {
    public static final TooLongIssue INSTANCE = TooLongIssue.INSTANCE;
}
