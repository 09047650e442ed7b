/*
 * Wraps a fixed CoroutineContext so it can serve both as a ScopeProvider and as a kotlinx
 * CoroutineScope; getCoroutineContext and m return the same stored context, and toString prints
 * it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ContextScope implements ScopeProvider, CoroutineScope {

    public final CoroutineContext coroutineContext;

    public ContextScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override // unnamed.ScopeProvider
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // unnamed.ScopeProvider
    public CoroutineContext m() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
