/*
 * Singleton three-argument function reference to SuspendFunction.emit: apply treats its first
 * argument as the receiver and calls emit with the second as the value and the third as the
 * continuation, returning emit's result unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunctionRef extends FunctionReferenceImpl implements TernaryOperation {
    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef(3, SuspendFunction.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        return ((SuspendFunction) p1).emit(p2, (Continuation) p3);
    }

    public EmitFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
