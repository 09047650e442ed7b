package unnamed;

import android.content.Context;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

/**
 * The end of a one-tap Anki add whose screen stopped waiting for it (kind 1): in the Anki scope it
 * waits for the send, which still runs there, then runs onSuccess, or onFailure when the send
 * failed.
 */
public final class ClearTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Deferred deferred;
    public final Context context;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public int label;

    public ClearTask(Deferred deferred, Context context, Function0 onSuccess, Function0 onFailure, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.deferred = deferred;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearTask(this.deferred, this.context, this.onSuccess, this.onFailure, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    this.label = 1;
                    if (this.deferred.await(this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            // The send failed: its error is not shown here.
            this.onFailure.invoke();
            return Unit.INSTANCE;
        }
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
