/*
 * Resumes MediaProjectionCapture.waitVsyncFrames: invokeSuspend stores the result and sets label's
 * sign bit before re-entering with this continuation.
 */
package unnamed;

public final class StepContinuation2 extends ContinuationImpl {
  public int I$0;
  public int I$1;
  public Object result;
  public int label;

  public final MediaProjectionCapture this$0;

  public StepContinuation2(MediaProjectionCapture owner, ContinuationImpl completion) {
    super(completion);
    this.this$0 = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.waitVsyncFrames(0, this);
  }
}
