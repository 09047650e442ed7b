/*
 * Holds suspended state for JsonConfig.resume. invokeSuspend stores the resumed result, sets
 * label's sign bit with Integer.MIN_VALUE, and calls resume again with this continuation and four
 * null arguments.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationImpl {
    public final JsonConfig owner;
    public TranslationInput scope;
    public Object unusedSlot;
    public Object result;
    public int label;

    public SuspendingContinuation3(JsonConfig owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this, null, null, null, null);
    }
}
