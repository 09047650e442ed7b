package unnamed;

/** A translation that could not be picked: the provider's id and label, and its error if one is known. */
public final class PickFailure {
    public final String code;
    public final String providerLabel;
    public final ErrorInfo2 error;

    public PickFailure(String code, String providerLabel, ErrorInfo2 error) {
        this.code = code;
        this.providerLabel = providerLabel;
        this.error = error;
    }
}
