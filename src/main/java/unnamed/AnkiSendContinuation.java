package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine a settings owner launches for a job its capture controller hands it: the job is a
 * suspending block of one argument (its continuation), run to its end in the launched scope. Kind 1
 * is the only one its caller makes.
 */
public final class AnkiSendContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Transformer block;
    public final int kind;
    public int label;

    public AnkiSendContinuation(Transformer block, Continuation continuation, int kind) {
        super(2, continuation);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnkiSendContinuation(this.block, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnkiSendContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (this.block.transform(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
