// Stands in for kotlin.coroutines.CoroutineContext.plus under the name the code uses.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextElements {
    public static CoroutineContext combine(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
