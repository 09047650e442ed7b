// Stands in for kotlinx.coroutines.BuildersKt (R8 name): c = launch$default, b = launch, e = withContext.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class vz4 {
    public static Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static Job b(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Object e(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
