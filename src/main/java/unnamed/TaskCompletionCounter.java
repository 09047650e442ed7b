/*
 * Completes a CompletionSource after a fixed number of tasks have all finished. Each success,
 * failure or cancellation callback increments its counter under the shared lock and then calls
 * checkCompletion. Once the three counts add up to totalTasks, a failure wins over a cancellation,
 * which wins over success with a null result.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskCompletionCounter implements ResultListener2, FailureListener, CancelListener {
    public final CompletionSource taskCompletionSource;
    public final int totalTasks;
    public final Object lock;
    public int cancelCount;
    public int successCount;
    public int failureCount;
    public Exception exception;
    public boolean cancelled;

    public TaskCompletionCounter(int totalTasks, CompletionSource taskCompletionSource) {
        super();
        this.lock = new Object();
        this.totalTasks = totalTasks;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void onResult(Object value) {
        synchronized(this.lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }

    public final void checkCompletion() {
        // Equality means the source completes at the moment the sum reaches totalTasks. With 3
        // tasks, 2 successes and 1 cancel give setCanceled, while 1 failure, 1 cancel and 1
        // success give "1 out of 3 underlying tasks failed".
        if(this.successCount + this.failureCount + this.cancelCount == this.totalTasks) {
            if(this.exception != null) {
                this.taskCompletionSource.setException(new ExecutionException((this.failureCount + " out of " + this.totalTasks + " underlying tasks failed"), this.exception));
            }
            else if(this.cancelled) {
                this.taskCompletionSource.setCanceled();
            }
            else {
                this.taskCompletionSource.setResult(null);
            }
        }
    }

    @Override
    public void onCanceled() {
        synchronized(this.lock) {
            ++this.cancelCount;
            this.cancelled = true;
            this.checkCompletion();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        synchronized(this.lock) {
            ++this.failureCount;
            // Only the most recent failure's exception is kept as the cause.
            this.exception = exception;
            this.checkCompletion();
        }
    }
}
