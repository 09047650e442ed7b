/*
 * Holds the suspended locals of SuspendStateMachine5.execute between resumptions; invokeSuspend
 * stores the resumed value, sets the sign bit of label, and re-enters execute with null and false
 * arguments plus this continuation.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation4 extends a90 {
    public Context appContext;
    public ey0 flowHelper;
    public boolean enabled;
    public Object result;
    public int label;
    public final SuspendStateMachine5 owner;

    public ContextContinuation4(SuspendStateMachine5 stateMachine, a90 continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, false, null, this);
    }
}
