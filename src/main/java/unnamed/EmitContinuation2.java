/*
 * Continuation for StringStateMachine.emit. When resumed, it stores the result, marks its flags
 * and calls emit again with itself, holding the emit loop's state in its own fields.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl {
    public EmitContinuation2(StringStateMachine smt, ContinuationImpl cont) {
        super(cont);
        owner = smt;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit on resultFlags lets emit tell a resumption with this continuation from a
        // fresh call.
        resultFlags = resultFlags | Integer.MIN_VALUE;
        return StringStateMachine.emit(owner, 0, 0, null, false, this);
    }

    public Object result;
    public int resultFlags;
    public int state;
    public int index;
    public boolean flag;
    public final StringStateMachine owner;
}
