package unnamed;

/** MissingSourceIssue under the name the prompt editor reads it. */
public final class MissingSourcePlaceholder {
    public static final MissingSourceIssue INSTANCE = MissingSourceIssue.INSTANCE;
}
