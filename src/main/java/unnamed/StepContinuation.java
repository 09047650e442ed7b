/*
 * Resumable state for the owner's suspending waitAndHide: it stores the resumed result and a step
 * label, then calls waitAndHide again with itself.
 */
package unnamed;

public final class StepContinuation extends ResumableContinuation {
   public Object result;
   public int label;
   public final OverlayController2 owner;

   public StepContinuation(OverlayController2 owner, ResumableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.waitAndHide(this);
   }
}
