/*
 * Continuation for MediaProjectionController.obtainReader: invokeSuspend stores the resumed value
 * in result, sets label's top bit, and calls obtainReader again with zeros, null and itself; the
 * other public fields are left for the controller to fill.
 */
package unnamed;

public final class StateContinuation extends BaseContinuation {
    public int width;
    public int height;
    public int attempt;
    public Boolean ready;
    public BearingState flag;
    public Object result;
    public int label;
    public final MediaProjectionController owner;

    public StateContinuation(MediaProjectionController controller, BaseContinuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.obtainReader(0, 0, null, this);
    }
}
