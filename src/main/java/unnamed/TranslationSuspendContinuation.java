/*
 * Suspension frame for OcrModelManager.execute. It saves text and the resumed result, sets the
 * sign bit of label on resume, and calls execute again with null arguments and itself.
 */
package unnamed;

public final class TranslationSuspendContinuation extends ContinuationImpl {

    public String text;
    public Object result;
    public int label;
    public final OcrModelManager owner;

    public TranslationSuspendContinuation(OcrModelManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }



}
