package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas launched by AnkiReviewSheet (cases 4, 5), CoroutineLauncher (7),
 * BoxOverlayView (8), TranslationCaptureController (10) and LanguageSetupTask (23); the case id
 * picks the body. None of the call sites names the work its case does, so every case finishes
 * with Unit.
 */
public final class MultiCaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public Object value;

    public MultiCaseSuspendLambda(Object first, Object second, Object third, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiCaseSuspendLambda(Object first, Object second, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MultiCaseSuspendLambda task = new MultiCaseSuspendLambda(this.first, this.second, this.third, completion, this.caseId);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MultiCaseSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
