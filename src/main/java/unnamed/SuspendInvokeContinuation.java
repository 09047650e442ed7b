/*
 * Continuation frame for HyMt2ModelSupport.alignTranslation. state, scope and label are fields for
 * alignTranslation's saved values. invokeSuspend stores the result, sets the top bit of
 * suspendFlags, and re-enters alignTranslation with null arguments and this frame.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
   public LayoutGroup state;
   public RecognitionFrame scope;
   public String label;
   public Object result;
   public int suspendFlags;
   public final HyMt2ModelSupport owner;

   public SuspendInvokeContinuation(HyMt2ModelSupport owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.owner.alignTranslation(null, null, null, null, this);
   }
}
