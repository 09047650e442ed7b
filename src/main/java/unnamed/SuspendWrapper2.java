/*
 * Continuation for LocalAudioSource.process that carries spilled state, a resume value and a
 * label. On resume it stores the result and calls process again with itself.
 */
package unnamed;

public final class SuspendWrapper2 extends ContinuationImpl {

    public SpilledState spilledState;
    public Object resumeValue;
    public int resumeLabel;
    public final LocalAudioSource outer;

    public SuspendWrapper2(LocalAudioSource outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the label's lower bits;
        // process then receives null for its first two arguments and this wrapper as the third.
        this.resumeLabel |= Integer.MIN_VALUE;
        return outer.process(null, null, this);
    }
}
