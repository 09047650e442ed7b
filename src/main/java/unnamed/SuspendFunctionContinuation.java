/*
 * Continuation frame for a suspending handle call: on resumption it stores the result, sets the
 * sign bit of label and re-enters handle with itself.
 */
package unnamed;

public final class SuspendFunctionContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final GameAudioSource function;

    public SuspendFunctionContinuation(GameAudioSource function, ContinuationFrame completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.function.handle(null, null, this);
    }
}
