/*
 * Casts each builder field to its declared type, so a field holding another type throws
 * ClassCastException at construction; nulls pass through unchanged.
 */
package unnamed;

/**
 * Immutable copy of the five fields of a SnapshotBuilder.
 */
public final class StateSnapshot {
    public final Long timeMs;

    public final SnapshotKind kind;

    public final Boolean visible;

    public final Boolean enabled;

    public final Boolean pinned;

    public StateSnapshot(SnapshotBuilder builder) {
        this.timeMs = (Long) builder.timeMs;
        this.kind = (SnapshotKind) builder.kind;
        this.visible = (Boolean) builder.visible;
        this.enabled = (Boolean) builder.enabled;
        this.pinned = (Boolean) builder.pinned;
    }
}
