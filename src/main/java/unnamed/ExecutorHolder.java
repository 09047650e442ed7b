/*
 * A TaskDispatcher holding a volatile Handler and a lock object; construction also creates a
 * four-thread pool.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executors;

public final class ExecutorHolder extends TaskDispatcher {
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public ExecutorHolder() {
        Executors.newFixedThreadPool(4, new WorkerThreadFactory(1));
    }
}
