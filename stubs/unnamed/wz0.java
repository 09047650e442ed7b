// Stands in for CameraX's Futures.CallbackListener (R8 name wz0; CameraX is not served here): once the future is
// done, hands its value or failure to the callback.
package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class wz0 implements Runnable {
    public final int kind;
    public final Future future;
    public final FutureCallback callback;

    public wz0(int kind, Future future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            boolean interrupted = false;
            while (true) {
                try {
                    value = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
