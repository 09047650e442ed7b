/*
 * Keeps a lazily created queue of DispatchedTask objects and a pendingCount that acquire raises
 * and release lowers. Tail holds are counted in the upper 32 bits. Once a plain acquire has set
 * closing, any release that brings the count to zero or below calls the subclass's shutdown.
 * runNextTask runs queued tasks one at a time on the caller's thread.
 */
package unnamed;

public abstract class TaskScheduler extends ContinuationDispatcher {
    public static final int INITIAL_COUNT;

    /*
     * Each acquire adds 1, or 1 << 32 when hasTail is set; release subtracts the same amount.
     */
    public long pendingCount;

    public boolean closing;

    public TaskQueue2 tasks;

    static {
        INITIAL_COUNT = 0;
    }

    public final void release(boolean hasTail) {
        // For example, one tail and one plain acquire give 4294967297. Releasing the plain one
        // leaves 4294967296, which is still above zero, so shutdown waits for the tail.
        if ((pendingCount -= hasTail ? 4294967296L : 1L) <= 0L && closing) {
            shutdown();
        }
    }

    public final void enqueue(DispatchedTask task) {
        TaskQueue2 tasks = this.tasks;
        if (tasks == null) {
            tasks = new TaskQueue2();
            this.tasks = tasks;
        }
        tasks.addLast(task);
    }

    public final void acquire(boolean hasTail) {
        pendingCount = (hasTail ? 4294967296L : 1L) + pendingCount;
        if (!hasTail) {
            closing = true;
        }
    }

    /**
     * Runs the next queued task, if any.
     */
    public final boolean runNextTask() {
        TaskQueue2 tasks = this.tasks;
        if (tasks == null) {
            return false;
        }
        // An empty queue yields false, just as a queue that was never created does.
        DispatchedTask task = (DispatchedTask) (tasks.isEmpty() ? null : tasks.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract long idleDelay();

    public abstract void shutdown();
}
