package unnamed;

public final class DelayContinuation extends ContinuationBase {
    public long delayMillis;
    public FlushHost ticket;
    public Object result;
    public int label;
    public final AlertHost owner;

    public DelayContinuation(AlertHost alertHost, ContinuationBase continuation) {
        super(continuation);
        this.owner = alertHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set, then runDelay is re-entered with a delay of 0 and this
        // continuation holding the result.
        this.label |= Integer.MIN_VALUE;
        return AlertHost.runDelay(this.owner, 0L, this);
    }
}
