package unnamed;

public final class TooLongIssue implements PromptIssue {
    public static final TooLongIssue INSTANCE = new TooLongIssue();

    private TooLongIssue() {
    }

    @Override
    public final String toString() {
        return "TooLong";
    }
}
