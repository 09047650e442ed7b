/*
 * Suspension frame for GroupTranslator.translateWithContext: it keeps a LangPair and the resumed
 * result, and on resume it sets the sign bit of label and calls that method again with null
 * arguments and this frame.
 */
package unnamed;

public final class DownloadSuspendContinuation extends ContinuationImpl {

    public LangPair state;
    public Object result;
    public int label;
    public final GroupTranslator owner;

    public DownloadSuspendContinuation(GroupTranslator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.translateWithContext(null, null, null, this);
    }
}
