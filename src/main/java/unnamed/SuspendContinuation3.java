/*
 * Continuation that stores the value it resumes with, marks its label and calls the delegate's run
 * with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final SuspendingTask delegate;
    public Object result;
    public SpilledState owner;
    public int label;

    public SuspendContinuation3(SuspendingTask delegate, ContinuationImpl completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in bit 31 and leaves the other bits of label as they were.
        this.label |= 0x80000000;
        return this.delegate.run(this);
    }
}
