package unnamed;

import android.content.Context;

public abstract class CoroutineLauncher {
    public static final void launchInScope(ScopeProvider scopeProvider, Context context, SessionController sessionController, Supplier supplier) {
        scopeProvider.getClass();
        context.getClass();
        sessionController.getClass();
        // Null scope, context or controller fail above, before launching. The two nulls with mask
        // 3 take defaulted parameters.
        CoroutineBuilders.launch(scopeProvider, null, null, new MultiCaseSuspendLambda(sessionController, supplier, context, null, 7), 3);
    }
}
