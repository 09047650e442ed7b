/*
 * Continuation frame that, on resume, stores the result, sets the sign bit of label, and calls
 * SuspendFunctions.resume again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationFrame {

    public Object result;

    public int label;

    public SuspendContinuation5(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.resume(null, null, null, null, this);
    }
}
