/*
 * Callback contract: supplies a coroutine context and accepts one resumption value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
