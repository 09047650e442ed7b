package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas of MainActivityTask (case 1), ForwardingListener (9), TranslationResultActivity
 * (19) and TtsVoiceActivity (20, 21); the case id picks the body. None of the call sites names the
 * work its case does, so every case finishes with Unit.
 */
public final class AppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public Object value;

    public AppCoroutine(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    public AppCoroutine(Object first, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AppCoroutine task = new AppCoroutine(this.first, this.second, completion, this.caseId);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AppCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
