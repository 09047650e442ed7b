/*
 * Continuation frame for ContinuationOwner.resume, whose public fields hold a list, a set, an
 * index, a result and a state label across a suspension. invokeSuspend stores the incoming value,
 * sets the sign bit of label, and re-enters resume with this frame as its second argument.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class OwnerContinuation3 extends ContinuationStep {
    public List spilledList;
    public Set spilledSet;
    public int spilledIndex;
    public Object result;
    public int label;
    public final ContinuationOwner owner;

    public OwnerContinuation3(ContinuationOwner continuationOwner, ContinuationStep completion) {
        super(completion);
        this.owner = continuationOwner;
    }

    @Override // unnamed.ContinuationStep
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(0, this, null);
    }
}
