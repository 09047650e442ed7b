// Stands in for CameraX's androidx.camera.core.impl.utils.futures.Futures under the name the code uses:
// getDone = value of a done future, taken uninterruptibly; immediateFuture = an already completed future.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static Object getDone(Future future) throws ExecutionException {
        n06.e("Future was expected to be done, " + future, future.isDone());
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static ListenableFutureLike immediateFuture(Object value) {
        return new sz0(CallbackToFutureAdapter.getFuture(completer -> completer.set(value)));
    }

    // Futures.propagateTransform: hands the source's outcome on to the completer.
    public static void chain(boolean cancelBoth, CompleterHolder source, InvokeListeners24 completer, java.util.concurrent.Executor executor) {
        executor.execute(() -> completer.onResult(source.failure == null ? source.completer.value : source.failure));
    }

    // Futures.transformAsync for the surface link: the function's value completes the returned future.
    public static PendingFuture transform(com.google.common.util.concurrent.ListenableFuture input, LinkTask function, java.util.concurrent.Executor executor) {
        return new PendingFuture(CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    completer.set(function.apply(getDone(input)));
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
            }, executor);
            return "transform";
        }));
    }
}
