// Stands in for CameraX's IoExecutor (CameraXExecutors.ioExecutor()) under the shrunk name SingletonAccessors and
// SerialExecutor use: a shared pool for blocking I/O tasks.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoroutineScope2 implements Executor {
    public static volatile CoroutineScope2 INSTANCE;
    public final ExecutorService pool;

    public CoroutineScope2(int kind) {
        AtomicInteger ids = new AtomicInteger();
        this.pool = Executors.newFixedThreadPool(16, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName("CameraX-camerax_io_" + ids.getAndIncrement());
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        this.pool.execute(command);
    }
}
