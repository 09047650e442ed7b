package unnamed;

/**
 * Floating controls overlay as a dwell lookup sees it: whether it is active, the dwell snapshot it
 * currently shows, and the key and resolution last committed to it.
 */
public final class FloatingControls {
    public boolean active;
    public DwellSnapshot current;
    public Pair2 pendingPair;
    public LookupResolution committed;
    public boolean loading;
    public OpenReason reason;

    /** Takes the resolution as the shown one; loading marks that more of it is still being loaded. */
    public final void commit(LookupResolution result, boolean loading, OpenReason reason) {
        result.getClass();
        this.committed = result;
        this.loading = loading;
        this.reason = reason;
    }
}
