package unnamed;

/** ForeignTokenIssue under the name the prompt editor builds it. */
public final class ForeignPlaceholder extends ForeignTokenIssue {
    public ForeignPlaceholder(String token) {
        super(token);
    }
}
