// Stand-in for androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope (R8 name JobCloseable): a view model's scope, cancelled when its store closes it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class JobCloseable implements AutoCloseable, CoroutineScope {
    private final CoroutineContext coroutineContext;

    public JobCloseable(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public void close() {
        JobKt.cancel(this.coroutineContext, (java.util.concurrent.CancellationException) null);
    }
}
