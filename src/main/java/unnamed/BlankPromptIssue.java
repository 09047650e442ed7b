package unnamed;

public final class BlankPromptIssue implements PromptIssue {
    public static final BlankPromptIssue INSTANCE = new BlankPromptIssue();

    private BlankPromptIssue() {
    }

    @Override
    public final String toString() {
        return "Blank";
    }
}
