/*
 * Continuation for TtsModelRepository.loadModel whose invokeSuspend stores the resumed result,
 * sets the sign bit of state, and calls loadModel again with null arguments and itself.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public final TtsModelRepository owner;

    public Object result;

    public int state;

    public OwnerContinuation(TtsModelRepository repository, ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.loadModel(null, null, this);
    }
}
