/*
 * Runs as a Runnable that shuts down an HttpClient's networking resources. It stops the
 * dispatcher's executor and evicts every pooled connection.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownTask implements Runnable {
    public final int kind;
    public final HttpClient client;
    public ExecutorShutdownTask(HttpClient executor, int kind) {
        this.kind = kind;
        this.client = executor;
    }
    @Override
    public final void run() {
        // All three branches run the same two steps, so kind does not change the behaviour.
        switch (this.kind) {
            case 0, 1 -> {
                // The cast requires the dispatcher's executor to be a ThreadPoolExecutor. Calling
                // shutdown lets tasks already submitted finish but rejects new ones, and evicting
                // the pool afterwards removes the connections it held.
                HttpClient owner = this.client;
                ((ThreadPoolExecutor)(owner.dispatcher.executorService())).shutdown();
                owner.connectionPool.evictAll();
            }
            case 2 -> {
                HttpClient owner = this.client;
                ((ThreadPoolExecutor)(owner.dispatcher.executorService())).shutdown();
                owner.connectionPool.evictAll();
            }
            default -> {
                HttpClient owner = this.client;
                ((ThreadPoolExecutor)(owner.dispatcher.executorService())).shutdown();
                owner.connectionPool.evictAll();
            }
        }
    }
}
