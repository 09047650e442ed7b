// Stands in for com.google.common.util.concurrent.ListenableFuture under the name the code uses; the code also
// calls addListener with the executor first.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface ListenableFutureLike extends ListenableFuture {
    default void addListener(Executor executor, Runnable listener) {
        addListener(listener, executor);
    }
}
