/*
 * Saves the state of a suspended DictionaryRepository lookup and re-enters it when a value
 * arrives. label records the step reached and result holds the delivered value.
 */
package app.dictionary;

import concurrency.TaskScope;
import continuations.ContinuationHandle;
import coroutines.ResumableContinuation;

public final class DeinflectContinuation extends ResumableContinuation {
    public int label;
    public final DictionaryRepository owner;
    public Object result;
    public DictionaryRepository stateMachine;
    public TaskScope scope;

    public DeinflectContinuation(DictionaryRepository owner, ContinuationHandle completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the result, flags the call as resumed and re-enters the suspending lookup.
    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit sets the resumed flag and leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookup(this);
    }
}
