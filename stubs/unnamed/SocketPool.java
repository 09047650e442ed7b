// Stands in for OkHttp's RealConnectionPool (okhttp3.internal, not public API) as the copied closeIdleSockets reads it.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public class SocketPool {
    public final Object scheduler;
    public final Object connections = new ConcurrentLinkedQueue<PooledConnection>();
    public final Object cleanupQueue = new CleanupQueue();

    public SocketPool(Object scheduler) {
        this.scheduler = scheduler;
    }
}
