package unnamed;

import android.graphics.Rect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The lookup that OverlayPresenter.requestGroupTranslation starts for a tapped span of the shown
 * text: the span's senses are looked up in the text, and the result is shown at the span's
 * rectangle unless a newer request was made meanwhile or the span is no longer on screen.
 */
public final class GroupTranslationTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OverlayPresenter presenter;
    public final String text;
    public final TapSpan span;
    public final int requestId;
    public final boolean sticky;
    public int label;

    public GroupTranslationTask(OverlayPresenter presenter, String text, TapSpan span, int requestId, boolean sticky, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.text = text;
        this.span = span;
        this.requestId = requestId;
        this.sticky = sticky;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GroupTranslationTask(this.presenter, this.text, this.span, this.requestId, this.sticky, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GroupTranslationTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                TapSpan tapped = this.span;
                this.label = 1;
                result = DictionaryLookup.INSTANCE.lookupSenses(this.presenter.dispatcher.getContext(), this.text, tapped.range.first, tapped.lookupForm, tapped.reading, tapped.token, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResolvedLookup lookup = (ResolvedLookup) result;
        OverlayPresenter owner = this.presenter;
        // A newer tap replaced this request while it was looking up.
        if (owner.requestCounter != this.requestId) {
            return Unit.INSTANCE;
        }
        Rect rect = new Rect();
        if (!owner.regionHandler.isInside(this.span.range, rect)) {
            return Unit.INSTANCE;
        }
        OverlayPresenter.show(owner, this.span.range, rect, lookup, this.sticky, this.text);
        return Unit.INSTANCE;
    }
}
