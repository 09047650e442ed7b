package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Merged suspend lambdas with three captured values, by kind. Kind 6 runs when the card button of
 * a saved sentence of the sentence list is tapped (sentence list, language, sentence); that site
 * shows no work, so the case does nothing.
 */
public final class TripleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TripleTask(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TripleTask(this.first, this.second, this.third, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TripleTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
