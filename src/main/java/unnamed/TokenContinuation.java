/*
 * Resumes TokenRequester.fetchToken: invokeSuspend saves the result and sets state's sign bit,
 * then re-enters with a null string and this continuation, whose L$ fields carry locals.
 */
package unnamed;

public final class TokenContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public String L$0;
   public PendingRequest L$1;
   public String L$2;
   public final TokenRequester this$0;

   public TokenContinuation(TokenRequester $receiver, ContinuationImpl $completion) {
      super($completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.this$0.fetchToken((String)null, this);
   }
}
