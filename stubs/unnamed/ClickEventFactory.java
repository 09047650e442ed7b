// Stands in for a second datatransport Clock the event store is built with (transport-runtime internals nothing here reaches).
package unnamed;

public interface ClickEventFactory {
    long getTime();
}
