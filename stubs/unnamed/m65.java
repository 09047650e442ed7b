// Stands in for kotlinx.coroutines.CoroutineScopeKt (R8 name): a = CoroutineScope(ctx), b = cancel(scope).
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class m65 {
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void b(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }
}
