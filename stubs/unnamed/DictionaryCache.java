// Stands in for datatransport's TransportRuntime (transport-runtime internals nothing here reaches): its clocks,
// scheduler, uploader and work initializer.
package unnamed;

public final class DictionaryCache {
    public final Object eventClock;
    public final Object uptimeClock;
    public final DetectorClient scheduler;
    public final RequestInfo uploader;
    public final Finishable initializer;

    public DictionaryCache(Object eventClock, Object uptimeClock, DetectorClient scheduler, RequestInfo uploader, Finishable initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
