/*
 * Holds the state of a suspended StringStateMachine.process call: five saved strings, a saved
 * list, the resume result and a label. invokeSuspend records the result, sets the sign bit of
 * label and calls process again with eight null arguments and this continuation.
 */
package unnamed;

import java.util.List;

public final class StringContinuation extends ContinuationImpl {
    public int label;
    public final StringStateMachine owner;
    public Object result;
    public String savedFirst;
    public String savedSecond;
    public String savedThird;
    public String savedFourth;
    public String savedFifth;
    public List savedList;

    public StringContinuation(StringStateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, null, null, null, null, null, null, null, this);
    }
}
