package unnamed;

/** A change the accessibility service applies on the main thread; reason goes to the log. */
public final class ServiceUpdate {
    public final String reason;

    public ServiceUpdate(String reason) {
        reason.getClass();
        this.reason = reason;
    }

    public final String toString() {
        return "ServiceUpdate(reason=" + this.reason + ")";
    }
}
