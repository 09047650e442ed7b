package unnamed;

public abstract class RestrictedSuspendCoroutine extends jk {
   public RestrictedSuspendCoroutine(y80 completion) {
      super(completion);
      // A completion whose context is anything other than jp0.a is rejected at construction.
      if(completion != null && completion.getContext() != jp0.a) {
         ErrorHelper.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
         throw null;
      }
   }

   @Override
   public final z90 getContext() {
      return jp0.a;
   }
}
