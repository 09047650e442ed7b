/*
 * Continuation for UpdateChecker.checkForUpdate: on resume it stores the value, sets the sign bit
 * of label, and calls checkForUpdate again with itself and a null first argument.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseContinuation {
    public AppSettings result;
    public Object resumeValue;
    public int label;
    public final UpdateChecker updateChecker;

    public ResumeContinuation2(UpdateChecker updateChecker, BaseContinuation continuation) {
        super(continuation);
        this.updateChecker = updateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        this.label |= Integer.MIN_VALUE;
        UpdateChecker updateChecker = this.updateChecker;
        return updateChecker.checkForUpdate(null, this);
    }
}
