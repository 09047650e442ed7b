package unnamed;

public abstract class RestrictedSuspendCoroutine extends jk {
   public RestrictedSuspendCoroutine(y80 completion) {
      super(completion);
      // A completion whose context is anything other than EmptyCoroutineContext.INSTANCE is rejected at construction.
      if(completion != null && completion.getContext() != kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
         ErrorHelper.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
         throw null;
      }
   }

   @Override
   public final z90 getContext() {
      return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
   }
}
