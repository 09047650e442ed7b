/*
 * Continuation for a suspended CloudTranslator.execute call: invokeSuspend stores the resumed
 * value, sets the sign bit of label, and re-enters execute with null arguments and this object.
 */
package unnamed;

public final class CompletionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CloudTranslator translator;

    public CompletionContinuation(CloudTranslator translator, ContinuationImpl completion) {
        super(completion);
        this.translator = translator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return translator.execute(null, null, null, this);
    }
}
