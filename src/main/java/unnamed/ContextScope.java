package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements ScopeProvider {

    public final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override // unnamed.ScopeProvider
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
