// Stands in for OkHttp's TaskQueue of the connection pool's cleanup task (okhttp3.internal, not public API).
package unnamed;

import java.util.concurrent.Future;

public class CleanupQueue {
    public Future<?> scheduled;

    public void cancelAll() {
        if (scheduled != null) {
            scheduled.cancel(false);
            scheduled = null;
        }
    }
}
