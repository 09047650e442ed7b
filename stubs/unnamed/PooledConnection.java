// Stands in for OkHttp's RealConnection (okhttp3.internal, not public API): its calls, retired flag and socket.
package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    public final List calls = new ArrayList();
    public boolean retired;
    public Socket socket;
}
