/*
 * Continuation object that resumes ContextProvider.loadContext, passing itself as the
 * continuation.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation5 extends a90 {
    public Context context;
    public int label;
    public final ContextProvider owner;
    public Object result;
    public Category2 sink;

    public ContextContinuation5(ContextProvider contextProvider, a90 completion) {
        super(completion);
        this.owner = contextProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption before loadContext is
        // re-entered with null arguments.
        this.label |= Integer.MIN_VALUE;
        return ContextProvider.loadContext(this.owner, null, null, null, this);
    }
}
