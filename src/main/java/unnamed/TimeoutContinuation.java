/*
 * Holds the state of a suspended ProgressMonitor.runTimed call: start time, deadline, mutex and
 * resume label; invokeSuspend re-enters runTimed with this object.
 */
package unnamed;

public final class TimeoutContinuation extends a90 {
    public Object result;
    public long startTime;
    public final ProgressMonitor monitor;
    public ez1 mutex;
    public int label;
    public long deadline;

    public TimeoutContinuation(ProgressMonitor monitor, a90 continuation) {
        super(continuation);
        this.monitor = monitor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption; the zero times are placeholders, and runTimed
        // reads its real values from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.monitor.runTimed(0L, 0L, this);
    }
}
