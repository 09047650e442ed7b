/*
 * Holds the saved state of a suspended FocusNavigator.loadSnapshot call: the L$ fields keep a
 * string, a category, its info, a snapshot state and a record across suspension, and label marks
 * the resume point.
 */
package unnamed;

public final class ScanContinuation extends ContinuationImpl {
    public String L$0;
    public Category2 L$1;
    public CategoryInfo L$2;
    public SnapshotState L$3;
    public SnapshotRecord L$4;
    public Object result;
    public int label;
    public final FocusNavigator this$0;

    public ScanContinuation(FocusNavigator focusNavigator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = focusNavigator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit lets loadSnapshot reuse this continuation when re-entered with null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return FocusNavigator.loadSnapshot(this.this$0, null, null, this);
    }
}
