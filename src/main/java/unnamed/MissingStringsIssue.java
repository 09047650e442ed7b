package unnamed;

public final class MissingStringsIssue implements PromptIssue {
    public static final MissingStringsIssue INSTANCE = new MissingStringsIssue();

    private MissingStringsIssue() {
    }

    @Override
    public final String toString() {
        return "MissingStrings";
    }
}
