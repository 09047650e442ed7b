package unnamed;

/**
 * CaptureService's current reason for running degraded (offline, low memory ...).
 */
public final class DegradeState {
    public volatile OfflineReason reason = OfflineReason.None;

    public final OfflineReason current() {
        return this.reason;
    }

    public final void update(OfflineReason reason) {
        reason.getClass();
        this.reason = reason;
    }
}
