package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope held by an object that outlives any one screen; its context is fixed at
 * construction.
 */
public final class ScopeHandle implements CoroutineScope {
    public final CoroutineContext context;

    public ScopeHandle(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
