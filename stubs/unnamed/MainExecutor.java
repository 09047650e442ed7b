// Stands in for CameraX's HandlerScheduledExecutorService (CameraXExecutors.mainThreadExecutor()) under the name the
// code uses: runs each task on its handler's looper.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    public final Handler handler;

    public MainExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!this.handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
