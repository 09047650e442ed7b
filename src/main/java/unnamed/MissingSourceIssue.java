package unnamed;

public final class MissingSourceIssue implements PromptIssue {
    public static final MissingSourceIssue INSTANCE = new MissingSourceIssue();

    private MissingSourceIssue() {
    }

    @Override
    public final String toString() {
        return "MissingSource";
    }
}
