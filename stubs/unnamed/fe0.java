// Stands in for CameraX's androidx.camera.core.impl.DeferrableSurface (R8 name fe0; CameraX is not served here):
// a = close, c = getSurface (a future of the Surface).
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public class fe0 {
    public final Object lock = new Object();
    public boolean closed;
    public CallbackToFutureAdapter.Completer surfaceCompleter;
    public final ListenableFuture surfaceFuture = CallbackToFutureAdapter.getFuture(completer -> {
        surfaceCompleter = completer;
        return "DeferrableSurface-surface";
    });

    public final void a() {
        synchronized (lock) {
            closed = true;
        }
    }

    public final ListenableFuture c() {
        synchronized (lock) {
            if (closed) {
                return CallbackToFutureAdapter.getFuture(completer -> completer.setException(new IllegalStateException("DeferrableSurface already closed.")));
            }
            return surfaceFuture;
        }
    }
}
