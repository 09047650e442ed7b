/*
 * Keeps the suspended state of DictionaryLookup2.finishLookup across suspensions for the owning
 * lookup.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationImpl {
   public DictionaryLookup2 savedLookup;
   public WordEntry2 query;
   public Object value;
   public int label;
   public final DictionaryLookup2 owner;

   public SuspendContinuation8(DictionaryLookup2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Records the resumed value, sets the sign bit of label and re-enters finishLookup on the owner
    * with null arguments.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.finishLookup(null, null, this);
   }
}
