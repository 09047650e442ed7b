/*
 * Continuation frame for OnlineTtsSource.fetchAudioFile. invokeSuspend stores the result, sets
 * label's sign bit, and re-enters fetchAudioFile with null arguments and this frame.
 */
package unnamed;

public final class WrappedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnlineTtsSource owner;

    public WrappedContinuation(OnlineTtsSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAudioFile(null, null, null, this);
    }
}
