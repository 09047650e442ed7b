/*
 * Holds suspended state for the owner's collect call. invokeSuspend stores the resumed result,
 * sets the sign bit of label with Integer.MIN_VALUE, and calls collect again, passing this
 * continuation back in.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public Iterator iterator;
    public final Sequencer owner;
    public int label;

    public IteratorContinuation(Sequencer sequencer, ContinuationImpl completion) {
        super(completion);
        this.owner = sequencer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
