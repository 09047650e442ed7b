/*
 * Completes a task source with a result or an exception. The constructor that takes a store adds a
 * listener built around this object to that store, while the no-argument constructor adds nothing.
 */
package unnamed;

public final class TaskCompletion {
    public final TaskSource taskSource = new TaskSource();

    public TaskCompletion(StoreHolder2 store) {
        ConfigBuilder inner = new ConfigBuilder(18, this);
        // The store is null-checked here, after the inner builder exists and before its store
        // field is read.
        store.getClass();
        ConfigBuilder outer = new ConfigBuilder(7, inner);
        store.store.addListener(Defaults.first, outer);
    }

    public final void setException(Exception e) {
        this.taskSource.setException(e);
    }

    public final void setResult(Object result) {
        this.taskSource.setResult(result);
    }

    /** Fails the task with the exception unless it is already complete, as a status callback does. */
    public final boolean complete(Exception exception) {
        return trySetException(exception);
    }

    public final boolean trySetException(Exception exception) {
        TaskSource source = this.taskSource;
        source.getClass();
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (source.lock) {
            // Only the first completion wins; later calls return false and leave the recorded
            // exception unchanged.
            if (source.completed) {
                return false;
            }
            source.completed = true;
            source.exception = exception;
        }
        // Listeners are flushed outside the lock, and only by the call that completed the task.
        source.listeners.flush(source);
        return true;
    }

    public TaskCompletion() {
    }
}
