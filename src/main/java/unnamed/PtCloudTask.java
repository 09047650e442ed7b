package unnamed;

import com.lorvirix.ui.PtCloudSettingsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The cloud settings screen's jobs; kind picks the body: 0 asks for a sign-in code (first is the
 * email, flag tells a resend), 1 checks the trial status (flag also polls once more), 2 checks an
 * entered code (first is the email, second the code).
 */
public final class PtCloudTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PtCloudSettingsActivity activity;
    public final String first;
    public final String second;
    public final boolean flag;
    public int label;

    public PtCloudTask(PtCloudSettingsActivity activity, String first, String second, boolean flag, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PtCloudTask(this.activity, this.first, this.second, this.flag, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PtCloudTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object outcome;
                switch (this.kind) {
                    case 0:
                        outcome = SignInCodeCoroutineKt.requestSignInCode(this.activity, this.first, this.flag, this);
                        break;
                    case 1:
                        outcome = new TrialStatusCheck(this.activity, this.flag).run(this);
                        break;
                    default:
                        outcome = SignInCodeCoroutineKt.verifySignInCode(this.activity, this.first, this.second, this);
                        break;
                }
                if (outcome == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
