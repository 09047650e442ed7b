/*
 * Captures six values from an HttpRequest: a cache key, a session record and session metadata,
 * each with its own Long timestamp. Each field keeps the reference that was read, and final fields
 * keep these references fixed after construction.
 */
package unnamed;

public final class SessionSnapshot {
    public final CacheKey2 cacheKey;
    public final Long cacheKeyTimestamp;
    public final SessionRecord record;
    public final Long recordTimestamp;
    public final SessionMetadata metadata;
    public final Long metadataTimestamp;

    public SessionSnapshot(HttpRequest httpRequest) {
        // Each cast throws ClassCastException if the request field holds another type. Null values
        // pass through unchanged.
        this.cacheKey = (CacheKey2) httpRequest.cacheKey;
        this.cacheKeyTimestamp = (Long) httpRequest.cacheKeyTimestamp;
        this.record = (SessionRecord) httpRequest.record;
        this.recordTimestamp = (Long) httpRequest.recordTimestamp;
        this.metadata = (SessionMetadata) httpRequest.metadata;
        this.metadataTimestamp = (Long) httpRequest.metadataTimestamp;
    }
}
