// Stands in for kotlin.coroutines.CoroutineContext.plus under the name the code uses.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextMath {
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
