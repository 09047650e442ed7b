// Stands in for CameraX's androidx.camera.core.impl.utils.futures.FutureChain under the name the code uses: a
// ListenableFuture over a delegate made with androidx.concurrent's CallbackToFutureAdapter; callback completes it.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractFutureBase implements ListenableFutureLike {
    public final ListenableFuture delegate;
    public ResultCallback callback;

    public AbstractFutureBase() {
        this.delegate = CallbackToFutureAdapter.getFuture(completer -> {
            n06.e("The result can only set once!", callback == null);
            callback = new ResultCallback() {
                @Override
                public void onResult(Object value) {
                    completer.set(value);
                }

                @Override
                public void onError(Throwable error) {
                    completer.setException(error);
                }
            };
            return "FutureChain[" + this + "]";
        });
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
