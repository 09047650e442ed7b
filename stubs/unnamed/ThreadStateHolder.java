// Stand-in for kotlinx.coroutines.internal.ThreadState (internal to kotlinx-coroutines): the thread-context
// elements of a context and the values they saved, n slots.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadStateHolder extends tg3 {
    public final CoroutineContext context;
    public final Object[] values;
    public final ContextElement[] elements;

    public ThreadStateHolder(int n, CoroutineContext context) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ContextElement[n];
    }
}
