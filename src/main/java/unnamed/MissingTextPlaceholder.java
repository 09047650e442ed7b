package unnamed;

/** MissingTextIssue under the name the prompt editor reads it. */
public final class MissingTextPlaceholder {
    public static final MissingTextIssue INSTANCE = MissingTextIssue.INSTANCE;
}
