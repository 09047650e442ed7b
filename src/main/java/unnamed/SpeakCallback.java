package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas over a word results list, by kind. Kind 0 is the player handed to speak
 * (DefinitionsController.playAudio) for a row's word: the list's host speaks it through the audio
 * sources (LookupCallbacks.syncState, DefinitionCallbacks.saveToAnki: WordLookups.runReview; the
 * lens's host hands it to the lens's player, WordLookupView.animationSpec).
 */
public final class SpeakCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object adapter;
    public final int kind;
    public Object item;
    public int label;

    public SpeakCallback(Object adapter, Continuation completion, int kind) {
        super(2, completion);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SpeakCallback callback = new SpeakCallback(this.adapter, completion, this.kind);
        callback.item = value;
        return callback;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
        return ((SpeakCallback) create(item, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            Object host = ((DefinitionsController) this.adapter).callbacks;
            Object spoken = host instanceof LookupCallbacks ? ((LookupCallbacks) host).syncState(this.item, this)
                    : host instanceof LambdaSupplier ? ((LambdaSupplier) host).view.animationSpec.invoke(this.item, this)
                    : ((DefinitionCallbacks) host).saveToAnki(this.item, this);
            if (spoken == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return spoken;
            }
        }
        return Unit.INSTANCE;
    }
}
