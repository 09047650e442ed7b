package unnamed;

public final class MissingTextIssue implements PromptIssue {
    public static final MissingTextIssue INSTANCE = new MissingTextIssue();

    private MissingTextIssue() {
    }

    @Override
    public final String toString() {
        return "MissingText";
    }
}
