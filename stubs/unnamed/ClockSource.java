// Stands in for datatransport's Clock (transport-runtime internals nothing here reaches).
package unnamed;

public interface ClockSource {
    long getTime();
}
