package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The job that TranslationCaptureController.attachSession runs for a capture session: every state
 * the session's flow holds is published to the controller's state holder. Kind 1 is the only one
 * its caller makes.
 */
public final class SessionWatcher extends SuspendLambda implements Transformer<Object, Object> {
    public final OcrHandle session;
    public final TranslationCaptureController controller;
    public final int kind;
    public int label;

    public SessionWatcher(OcrHandle session, TranslationCaptureController controller, Continuation continuation, int kind) {
        super(1, continuation);
        this.session = session;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SessionWatcher(this.session, this.controller, completion, this.kind);
    }

    /** Runs the watcher under the continuation it is invoked with. */
    @Override
    public final Object transform(Object completion) {
        return ((SessionWatcher) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                final TranslationCaptureController target = this.controller;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        target.stateHolder.publish(value);
                        return Unit.INSTANCE;
                    }
                };
                this.label = 1;
                if (this.session.host.collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
