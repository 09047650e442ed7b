/*
 * Suspension state for FuriganaAnnotator.annotateCapture, keeping a label, the resumed result and
 * an items list between suspensions.
 */
package unnamed;

import java.util.List;

public final class SuspendResultHolder extends a90
{
    public List items;
    public int label;
    public final FuriganaAnnotator owner;
    public Object result;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry, with null arguments and this holder as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.annotateCapture(null, null, null, null, null, null, this);
    }
    
    public SuspendResultHolder(final FuriganaAnnotator owner, final a90 continuation) {
        super(continuation);
        this.owner = owner;
    }
}
