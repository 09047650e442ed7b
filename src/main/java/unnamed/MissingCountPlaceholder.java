package unnamed;

/** MissingCountIssue under the name the prompt editor reads it. */
public final class MissingCountPlaceholder {
    public static final MissingCountIssue INSTANCE = MissingCountIssue.INSTANCE;
}
