/*
 * Holds the suspended state of a fetchAudio call. On resume it stores the result, sets the label's
 * high bit to mark a resumption, and re-enters fetchAudio with itself.
 */
package unnamed;

public final class FlowContinuation2 extends ContinuationImpl {
   public DownloadClient request;
   public Object result;
   public int labelState;
   public final DownloadClient owner;

   public FlowContinuation2(DownloadClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws HttpException {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.fetchAudio((byte[])null, this);
   }
}
