// Stands in for com.google.common.util.concurrent.ListenableFuture (R8 name sm1): a(executor,
// listener) = addListener(listener, executor).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface sm1 extends ListenableFutureLike {
    default void a(Executor executor, Runnable listener) {
        addListener(listener, executor);
    }
}
