// Stands in for okio.Sink as the write side of an upgraded okhttp exchange (okio.Socket.getSink).
package unnamed;

public interface OutputChannel extends okio.Sink {
}
