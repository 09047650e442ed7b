package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas over a word results list, by kind. Kind 0 is the player handed to speak
 * for a row's word; that site shows no work, so the case does nothing.
 */
public final class SpeakCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordResultsAdapter adapter;
    public final int kind;

    public SpeakCallback(WordResultsAdapter adapter, Continuation completion, int kind) {
        super(2, completion);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SpeakCallback(this.adapter, completion, this.kind);
    }

    @Override
    public final Object invoke(Object item, Object completion) {
        return ((SpeakCallback) create(item, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
