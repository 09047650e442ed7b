/*
 * Saves a resumed result, sets the sign bit of label, and hands itself back to the owner's
 * continueWith to carry on.
 */
package unnamed;

public final class OwnerContinuation extends SuspendFrame {

   public Object result;
   public int label;
   public final ContinuationOwner owner;

   public OwnerContinuation(ContinuationOwner owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.continueWith(this);
   }
}
