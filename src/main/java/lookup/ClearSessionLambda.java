/*
 * Coroutine body that empties the owner engine's session and clears its active result, then
 * completes with Unit. invoke creates a fresh instance through create, which ignores its first
 * argument and keeps the same owner, and runs it at once. Each call therefore starts from new
 * coroutine state.
 */
package lookup;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

public final class ClearSessionLambda extends continuation.SuspendLambda implements functions.Function2 {
    public final DragLookupEngine owner;

    public ClearSessionLambda(DragLookupEngine contVar, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = contVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ClearSessionLambda) create(obj, (coroutines.Continuation) obj1)).invokeSuspend(base.Unit.INSTANCE);
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new ClearSessionLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        vc.k0(input);
        DragLookupEngine dragLookupEngine = this.owner;
        dragLookupEngine.session.clear();
        dragLookupEngine.activeResult = null;
        return base.Unit.INSTANCE;
    }
}
