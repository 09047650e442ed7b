/*
 * The abstract result of an asynchronous task. Callers check isSuccessful before reading getResult
 * or getException, or they register listeners and continuations, each of which returns a
 * TaskHandle.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class TaskResult {
    public abstract TaskHandle addCompletionListener(CompletionListener listener);

    public abstract TaskHandle addSuccessCallback(Executor executor, SuccessCallback callback);

    public abstract TaskHandle addResultListener(Executor executor, ResultListener2 listener);

    public abstract TaskHandle continueWith(Executor executor, TaskContinuation continuation);

    public abstract TaskHandle continueWithTask(Executor executor, TaskContinuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isSuccessful();
}
