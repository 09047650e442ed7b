// Stands in for kotlinx.coroutines.CoroutineExceptionHandlerKt (R8 name k65): a = handleCoroutineException.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class k65 {
    public static void a(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
