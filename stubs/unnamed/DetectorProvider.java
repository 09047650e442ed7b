// Stands in for a dagger Provider of datatransport's Scheduler (transport-runtime internals nothing here reaches).
package unnamed;

public interface DetectorProvider {
    Object get();
}
