/*
 * Continuation carrying the state of a suspended ContextProvider.resolve call.
 */
package unnamed;

public final class ResumeContinuation7 extends ContinuationImpl {
    public int label;
    public Object result;
    public String name;
    public final ContextProvider owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, keeping its lower bits, then
        // re-enters resolve with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContextProvider.resolve(this.owner, null, null, null, this);
    }


    public ResumeContinuation7(ContextProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
