/*
 * Executor that routes commands by kind: kind 0 posts to a Handler and throws
 * RejectedExecutionException when posting fails, kind 1 posts and ignores the result, and any
 * other kind hands off to an ExecutorService.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class TaskExecutor implements Executor {
    public final int kind;
    public final Object target;

    public static volatile TaskExecutor INSTANCE;

    /**
     * Builds kind 2 backed by a single worker thread, so tasks run one at a time in submission
     * order.
     */
    public TaskExecutor() {
        kind = 2;
        target = Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                Handler h = (Handler) target;
                // requireNonNull rejects a null command before post is tried.
                if (!h.post(Objects.requireNonNull(command))) {
                    throw new RejectedExecutionException(h + " is shutting down");
                }
                break;
            case 1:
                ((Handler) target).post(command);
                break;
            default:
                ((ExecutorService) target).execute(command);
        }
    }

    public TaskExecutor(Handler handler, int kind) {
        this.kind = kind;
        this.target = handler;
    }
}
