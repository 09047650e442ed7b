/*
 * Continuation that, on each resume, stores the result, sets the sign bit of label while keeping
 * its lower bits, and passes itself back to owner.handleResult.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public ContinuationWrapper(SuspendOwner owner, ContinuationImpl delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleResult(this);
    }
}
