/*
 * Resumption frame for a suspending call into SuspendHelper.execute, passing itself as the
 * continuation and wrapping a finished result in SuccessResult2.
 */
package unnamed;

public final class ResultContinuation6 extends ContinuationImpl {

    public int label;

    public Object result;

    public ResultContinuation6(Continuation delegate) {
        super(delegate);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object identifier = null;

        this.result = result;

        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;

        identifier = SuspendHelper.execute(null, this);

        // The suspension marker is returned unwrapped so the caller suspends as well.
        if (identifier == CoroutineSingletons.COROUTINE_SUSPENDED) {

            return identifier;

        }

        return new SuccessResult2(identifier);

    }

}
