// Stand-in for kotlin.coroutines.CoroutineContext.Key under the name the code uses; a ContextKey is a real Key.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
