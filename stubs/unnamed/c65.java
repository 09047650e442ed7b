// Stands in for kotlin.coroutines.CoroutineContext.plus under the name the code uses.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class c65 {
    public static CoroutineContext a(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }
}
