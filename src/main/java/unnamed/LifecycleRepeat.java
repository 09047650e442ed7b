/*
 * Launches a block bound to a lifecycle state and reports whether it suspended, refusing the
 * INITIALIZED state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class LifecycleRepeat {
    public static final Object repeatOnLifecycle(bl1 owner, LifecycleState state, uy0 block, Continuation continuation) {
        dl1 lifecycle = owner.w();
        if (state != LifecycleState.INITIALIZED) {
            Object result;
            // a destroyed lifecycle finishes at once
            if (lifecycle.d == LifecycleState.DESTROYED
                    || (result = ScopeFactory.create(new SuspendBlock(lifecycle, state, block, null, 22), continuation)) != ja0.COROUTINE_SUSPENDED) {
                result = tp3.a;
            }
            if (result == ja0.COROUTINE_SUSPENDED) {
                return result;
            }
            return tp3.a;
        }
        OperationHelper.throwIllegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.");
        return null;
    }
}
