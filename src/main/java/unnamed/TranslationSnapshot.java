/*
 * Copies five fields of a TranslationController into typed final fields at construction, casting
 * each; a value of another type makes the constructor throw ClassCastException.
 */
package unnamed;

public final class TranslationSnapshot {
    public final ConfigHolder2 session;
    public final Long startTime;
    public final SourceDescriptor source;
    public final TargetDescriptor target;
    public final Long endTime;

    public TranslationSnapshot(TranslationController lorviRixController) {
        this.session = (ConfigHolder2) lorviRixController.session;
        // startTime is read from pendingQueue and endTime from context; null values pass the casts
        // and stay null.
        this.startTime = (Long) lorviRixController.pendingQueue;
        this.source = (SourceDescriptor) lorviRixController.lifecycleGroups;
        this.target = (TargetDescriptor) lorviRixController.host;
        this.endTime = (Long) lorviRixController.context;
    }
}
