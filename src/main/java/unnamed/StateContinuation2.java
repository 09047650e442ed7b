/*
 * Holds the suspended state of an EntryStore read. On resume it stores the result, sets the
 * label's high bit, and calls read again with offset 0 and itself.
 */
package unnamed;

public final class StateContinuation2 extends ContinuationImpl {
   public long offset;
   public FlushHost request;
   public Object result;
   public int labelState;
   public final EntryStore owner;

   public StateContinuation2(EntryStore owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return EntryStore.read(this.owner, 0L, this);
   }
}
