package unnamed;

public final class MissingTargetIssue implements PromptIssue {
    public static final MissingTargetIssue INSTANCE = new MissingTargetIssue();

    private MissingTargetIssue() {
    }

    @Override
    public final String toString() {
        return "MissingTarget";
    }
}
