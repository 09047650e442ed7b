// Stands in for datatransport's Uploader (transport-runtime internals nothing here reaches).
package unnamed;

public interface RequestInfo {
}
