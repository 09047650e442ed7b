/*
 * Holds the suspended state of TtsModelRepository.submit: a model and a string kept across
 * suspension points, plus the resume value and the state label.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public TtsModel L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TtsModelRepository this$0;

    public SuspendingContinuation2(TtsModelRepository ttsModelRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = ttsModelRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters submit with null arguments and this object, which carries the saved state.
        return this.this$0.submit(null, null, null, this);
    }
}
