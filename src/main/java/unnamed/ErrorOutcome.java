package unnamed;

/** A speech request that failed, with the reason shown to the user. */
public final class ErrorOutcome {
    public final String reason;

    public ErrorOutcome(String reason) {
        this.reason = reason;
    }
}
