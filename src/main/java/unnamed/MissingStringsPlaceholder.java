package unnamed;

/** MissingStringsIssue under the name the prompt editor reads it. */
public final class MissingStringsPlaceholder {
    public static final MissingStringsIssue INSTANCE = MissingStringsIssue.INSTANCE;
}
