package unnamed;

/** A placeholder token that belongs to another prompt kind. */
public class ForeignTokenIssue implements PromptIssue {
    public final String token;

    public ForeignTokenIssue(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ForeignTokenIssue) && this.token.equals(((ForeignTokenIssue) other).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return "ForeignToken(token=" + this.token + ")";
    }
}
