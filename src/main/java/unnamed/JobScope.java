package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope the offline backend rows launch their row jobs in. */
public final class JobScope implements CoroutineScope {
    public final CoroutineContext context;

    public JobScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }
}
