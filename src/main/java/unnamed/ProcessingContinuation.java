/*
 * Continuation that resumes FlushHost.flush for its owner, with null as the second argument: it
 * stores the resumption result, sets the sign bit of state to mark resuming, then re-enters flush
 * with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessingContinuation extends ContinuationImpl {
    public long elapsed;
    public final FlushHost owner;
    public Object result;
    public long delay;
    public int state;
    public Supplier delegate;

    public ProcessingContinuation(FlushHost fastMidiPlayer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = fastMidiPlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlushHost.flush(this.owner, null, this);
    }
}
