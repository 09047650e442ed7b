/*
 * Gives each thread its own TaskScheduler: the first get on a thread creates a BlockingScheduler
 * for that thread and stores it, and later calls on that thread return the same one.
 */
package unnamed;

public abstract class CurrentThreadContext {
    public static final ThreadLocal holder = new ThreadLocal();

    public static TaskScheduler get() {
        ThreadLocal threadLocal = holder;
        TaskScheduler scheduler = (TaskScheduler) threadLocal.get();
        if (scheduler == null) {
            scheduler = new BlockingScheduler(Thread.currentThread());
            threadLocal.set(scheduler);
        }
        return scheduler;
    }
}
