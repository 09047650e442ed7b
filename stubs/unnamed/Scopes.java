// Stands in for kotlinx.coroutines.CoroutineScopeKt (CoroutineScope(ctx), cancel) under the name the code uses.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class Scopes {
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }
}
