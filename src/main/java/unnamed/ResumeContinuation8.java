/*
 * Resume frame for a suspended ZhDictionaryRepository.lookup call: it stores the resumed result,
 * sets the label's sign bit and calls lookup again with itself as the frame.
 */
package unnamed;

public final class ResumeContinuation8 extends SuspendFrame {
   public String word;
   public Object result;
   public int label;
   public final ZhDictionaryRepository repository;

   public ResumeContinuation8(ZhDictionaryRepository repository, SuspendFrame completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.lookup(null, null, this);
   }
}
