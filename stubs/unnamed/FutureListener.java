// Stands in for the R8-merged future listener class FutureListener (CameraX futures, not served here): the form
// (0, future, callback) is Futures.CallbackListener, handing a done future's value or failure to a Callback3; the
// form (chain, output, 4, false) is ChainingListenableFuture's output listener, completing the chain with the mapped
// future's value, failure or cancellation.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureListener implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public FutureListener(int kind, Object future, Object callback) {
        this.kind = kind;
        this.first = future;
        this.second = callback;
    }

    public FutureListener(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Callback3 callback = (Callback3) second;
            Object value;
            try {
                value = FutureUtils.getDone((Future) first);
            } catch (ExecutionException e) {
                callback.onError2(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                callback.onError2(e);
                return;
            }
            callback.onResult(value);
            return;
        }
        ChainedFuture chain = (ChainedFuture) first;
        ListenableFutureLike output = (ListenableFutureLike) second;
        try {
            chain.callback.complete(FutureUtils.getDone(output));
        } catch (CancellationException e) {
            chain.cancel(false);
        } catch (ExecutionException e) {
            chain.callback.setException(e.getCause());
        } finally {
            chain.chainedFuture = null;
        }
    }
}
