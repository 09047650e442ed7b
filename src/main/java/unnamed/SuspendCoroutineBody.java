package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend lambdas of TranslationController (cases 0, 23), SettingsSectionBuilder (3),
 * OcrHandle (11), ChannelFlowTransform (13), FrozenReviewPanel (19) and MagnifierController
 * (29); the case id picks the body and the lambda's own argument is kept in value by create. Case 0
 * loads the card type list (loadCardTypes); case 3 runs the block SettingsSectionBuilder.bindState is
 * given (a picked clip's load and play, TranslationRunContinuation); case 29 is the lens's player of
 * a row's result (MagnifierController.speakCallback); none of the other call sites names the work
 * its case does, so those cases finish with Unit.
 */
public final class SuspendCoroutineBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseId;
    public final Object owner;
    public final Object arg;
    public Object value;
    public int label;

    public SuspendCoroutineBody(Object owner, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.owner = owner;
        this.arg = null;
    }

    public SuspendCoroutineBody(Object owner, Object arg, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SuspendCoroutineBody body = new SuspendCoroutineBody(this.owner, this.arg, completion, this.caseId);
        body.value = value;
        return body;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendCoroutineBody) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.caseId == 0 && this.label == 0) {
            this.label = 1;
            Object loaded = CardTypeListAdapterKt.loadCardTypes((TranslationController) this.owner, (android.widget.LinearLayout) this.arg, this);
            if (loaded == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        }
        if (this.caseId == 29 && this.label == 0 && ((MagnifierController) this.owner).speakCallback != null) {
            // The lens's player (WordLookupView.animationSpec): a row's result goes to the player its binding set.
            this.label = 1;
            Object spoken = ((MagnifierController) this.owner).speakCallback.invoke(this.value, this);
            if (spoken == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return spoken;
            }
        }
        if (this.caseId == 3 && this.label == 0) {
            this.label = 1;
            return ((Transformer) this.owner).transform(this);
        }
        return Unit.INSTANCE;
    }
}
