package unnamed;

/** MissingTargetIssue under the name the prompt editor reads it. */
public final class MissingTargetPlaceholder {
    public static final MissingTargetIssue INSTANCE = MissingTargetIssue.INSTANCE;
}
