// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (R8 name ho), the future
// that getFuture hands back: b is the real future (get/isDone), cancel and isCancelled go to it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ho {
    public final ListenableFuture b;

    public ho(ListenableFuture future) {
        this.b = future;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.b.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return this.b.isCancelled();
    }
}
