package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Makes the worker thread of the shared single-thread task executor (kind 0): a plain thread of the default factory. */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return Executors.defaultThreadFactory().newThread(runnable);
    }
}
