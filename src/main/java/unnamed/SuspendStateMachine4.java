/*
 * Holds the suspended state of StringStateMachine.processRange. When resumed, it stores the
 * incoming value, sets the sign bit of label and calls processRange again, passing itself along
 * with the saved block and range.
 */
package unnamed;

public final class SuspendStateMachine4 extends a90 {
    public final StringStateMachine owner;
    public Object result;
    public int label;

    // Values kept across suspension points
    public TextBlock savedBlock;
    public int savedStart;
    public int savedEnd;

    public SuspendStateMachine4(StringStateMachine owner, a90 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.processRange(0, 0, null, this);
    }
}
