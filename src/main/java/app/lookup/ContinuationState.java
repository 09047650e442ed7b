/*
 * Saved state for a suspended LookupSession.lookup call, holding the session, text, the resumed
 * result and a label.
 */
package app.lookup;

import continuations.ResumableContinuation;
import coroutines.Continuation;

public final class ContinuationState extends ResumableContinuation {
    public LookupSession state;
    public String text;
    public Object result;
    public int label;
    public final LookupSession owner;

    public ContinuationState(LookupSession owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entering lookup. Lookup receives only this object
        // and null in place of text, so what it needs must already be in these fields.
        this.result = result;
        // Flag this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return LookupSession.lookup(owner, null, this);
    }
}
