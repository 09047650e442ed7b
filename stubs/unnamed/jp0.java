// Stands in for kotlin.coroutines.EmptyCoroutineContext (R8 name jp0): a = INSTANCE.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class jp0 {
    public static final EmptyCoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
