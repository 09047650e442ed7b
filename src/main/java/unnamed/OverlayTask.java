package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The capture chip's coroutine bodies (Controller): kind 0 is the update job that puts the chip
 * up, 1 and 2 are the two phases of waitAndHide (frames flow, then the stream kind is known with
 * the chip as the probe), 3 is the show job that takes the chip down once both phases ended, and
 * 4 is the loop that runs the tasks queued on the controller's dispatcher one after another.
 */
public final class OverlayTask extends vc3 implements Function2<Object, Object, Object> {
    public final Controller controller;
    public final int kind;
    public int label;

    public OverlayTask(Controller controller, Continuation completion, int kind) {
        super(2, completion);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OverlayTask(this.controller, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OverlayTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Controller controller = this.controller;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                controller.createOverlay(false);
                return Unit.INSTANCE;
            case 1:
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        result = controller.getState().warmUpMirror(true, this);
                        if (result == suspended) {
                            return suspended;
                        }
                        return result;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        return result;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            case 2:
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        result = controller.getState().resolveStreamKind(controller.getOverlay(), this);
                        if (result == suspended) {
                            return suspended;
                        }
                        return result;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        return result;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            case 3:
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        this.label = 1;
                        if (controller.waitAndHide(this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                controller.removeOverlay();
                controller.getCallback().transform(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The dispatcher loop ends when the controller's scope is cancelled.
                switch (this.label) {
                    case 0:
                    case 2:
                        ResultKt.throwOnFailure(result);
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        this.label = 2;
                        if (((Function1) result).invoke(this) == suspended) {
                            return suspended;
                        }
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                while (true) {
                    this.label = 1;
                    result = controller.getDispatcher().receive(this);
                    if (result == suspended) {
                        return suspended;
                    }
                    this.label = 2;
                    if (((Function1) result).invoke(this) == suspended) {
                        return suspended;
                    }
                }
        }
    }
}
