package unnamed;

/**
 * One probe of a translation service: which service (and its display name), when, whether it
 * succeeded, and the error when it did not.
 */
public final class ProbeEntry {
    public final String service;
    public final String detail;
    public final long timestamp;
    public final boolean succeeded;
    public final ErrorInfo2 error;

    public ProbeEntry(String service, String detail, long timestamp, boolean succeeded, ErrorInfo2 error) {
        this.service = service;
        this.detail = detail;
        this.timestamp = timestamp;
        this.succeeded = succeeded;
        this.error = error;
    }
}
