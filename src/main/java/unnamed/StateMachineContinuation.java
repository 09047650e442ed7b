/*
 * Continuation for OnlineTtsSource.listVoices, keeping the resumed result and the state number
 * between suspensions. Setting the sign bit of state lets listVoices tell a resumed call from a
 * fresh one.
 */
package unnamed;

public final class StateMachineContinuation extends BaseContinuation {
    public Object result;
    public int state;

    public final OnlineTtsSource owner;

    public StateMachineContinuation(OnlineTtsSource owner, BaseContinuation parent) {
        super(parent);
        this.owner = owner;
    }

    // Re-enters listVoices with this continuation, flagging the resumed call.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.listVoices(null, null, this);
    }
}
