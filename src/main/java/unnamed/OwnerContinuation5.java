/*
 * Suspension state for AccessibilityCaptureManager.waitFrames: the resumed result, a label and two
 * saved ints.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public int savedCount;
    public int savedIndex;
    public final AccessibilityCaptureManager owner;

    public OwnerContinuation5(AccessibilityCaptureManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set in label marks a resumed call as this continuation goes back into
        // waitFrames.
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitFrames(0, this);
    }
}
