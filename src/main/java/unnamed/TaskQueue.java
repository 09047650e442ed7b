package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public boolean running;
    public final Object lock;
    public final ArrayList pending;

    public TaskQueue() {
        this.lock = new Object();
        this.pending = new ArrayList();
    }

    public TaskQueue(Executor executor, LifecycleFactory lifecycleFactory) {
        // A null executor throws NullPointerException here.
        executor.getClass();
        this.lock = new Object();
        this.pending = new ArrayList();
    }
}
