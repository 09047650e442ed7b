// Stands in for okio.Source as the read side of an upgraded okhttp exchange (okio.Socket.getSource).
package unnamed;

public interface InputChannel extends okio.Source {
}
