// Stands in for datatransport's Scheduler (transport-runtime internals nothing here reaches).
package unnamed;

public interface DetectorClient {
}
