/*
 * Starts coroutines in a given scope through CoroutineBuilders.launch, either with a prepared
 * lambda or with a caller-supplied block.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.content.Context;

public abstract class CoroutineLauncher {
    public static final void launchInScope(CoroutineScope scopeProvider, Context context, OcrHandle sessionController, Supplier supplier) {
        // Each getClass call works as a null check, so a null scope, context or controller throws
        // NullPointerException before anything launches.
        scopeProvider.getClass();
        context.getClass();
        sessionController.getClass();
        // Context and start are left null and mask 3 is passed, so how they are resolved is
        // decided inside CoroutineBuilders.launch.
        CoroutineBuilders.launch(scopeProvider, null, null, new MultiCaseSuspendLambda(sessionController, supplier, context, null, 7), 3);
    }

    public static final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }
}
