// Stands in for CameraX's androidx.camera.core.impl.utils.futures.Futures (R8 name qs4; CameraX is not served here):
// f = transformAsync.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class qs4 {
    public static sz0 f(ListenableFuture input, hc3 function, Executor executor) {
        ListenableFuture output = CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    ListenableFuture next = function.apply(input.get());
                    next.addListener(() -> {
                        try {
                            completer.set(next.get());
                        } catch (ExecutionException e) {
                            completer.setException(e.getCause());
                        } catch (Exception e) {
                            completer.setException(e);
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
        return new sz0(output);
    }
}
