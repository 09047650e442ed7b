/*
 * Forwards a result or error to the wrapped callback and then shuts down the given executor,
 * whichever outcome arrives.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends ResultCallback {
    public final ResultCallback delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(ResultCallback callback, ThreadPoolExecutor executor) {
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable t) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.onError(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(Finishable result) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.onSuccess(result);
        } finally {
            executor.shutdown();
        }
    }
}
