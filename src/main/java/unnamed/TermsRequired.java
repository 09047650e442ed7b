package unnamed;

public final class TermsRequired implements AuthResult {
    public final String version;

    public TermsRequired(String version) {
        this.version = version;
    }
}
