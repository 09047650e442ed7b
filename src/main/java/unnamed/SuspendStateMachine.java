/*
 * Holds resume state for owner.h. invokeSuspend stores the incoming result, sets the top bit of
 * label, and calls owner.h again with this object.
 */
package unnamed;

public final class SuspendStateMachine extends a90 {
    public Object result;
    public int label;
    public ez1 stateHolder;
    public final EmitOwner owner;
    public String value;

    public SuspendStateMachine(EmitOwner owner, a90 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
