package unnamed;

public final class MissingCountIssue implements PromptIssue {
    public static final MissingCountIssue INSTANCE = new MissingCountIssue();

    private MissingCountIssue() {
    }

    @Override
    public final String toString() {
        return "MissingCount";
    }
}
