package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The two collectors a translation result panel starts in its scope: selector 0 renders the view
 * model's region state into the results (tag 2), selector 1 the overlay's region state (tag 3).
 */
public final class RegionDispatchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TranslationResultPanel panel;
    public final ResultsController presenter;
    public final int selector;
    public int label;

    public RegionDispatchContinuation(TranslationResultPanel panel, ResultsController presenter, Continuation continuation, int selector) {
        super(2, continuation);
        this.panel = panel;
        this.presenter = presenter;
        this.selector = selector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RegionDispatchContinuation(this.panel, this.presenter, completion, this.selector);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RegionDispatchContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                SceneViewModel viewModel = this.panel.viewModel;
                Object collected = this.selector == 0
                        ? viewModel.getRegionState().collect(new RenderAction(this.presenter, 2), this)
                        : viewModel.getOverlay().getRegionState().collect(new RenderAction(this.presenter, 3), this);
                if (collected == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A state flow's collect never returns normally.
        throw new kotlin.KotlinNothingValueException();
    }
}
