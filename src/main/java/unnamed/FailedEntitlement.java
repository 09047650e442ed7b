package unnamed;

/**
 * A verify answer without an entitlement (as NoEntitlement is for sign-in): error names the source
 * of the entitlement that ended (e.g. "trial"), message the time it ended, in epoch ms.
 */
public final class FailedEntitlement implements ObserverLink {
    public final String error;
    public final Long message;

    public FailedEntitlement(String error, Long message) {
        this.error = error;
        this.message = message;
    }
}
