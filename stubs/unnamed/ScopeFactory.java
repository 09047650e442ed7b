// Stands in for kotlinx.coroutines.CoroutineScopeKt (CoroutineScope(ctx), cancel, ensureActive, coroutineScope)
// and androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under the name the code uses.
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeFactory {
    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Object create(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static CoroutineScope fromLifecycle(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }

    public static void cancelScope(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, (CancellationException) null);
    }

    public static void checkActive(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }
}
