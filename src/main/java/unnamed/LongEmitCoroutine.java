/*
 * Coroutine body that offers the boxed value to the owner's textDetector and completes with Unit,
 * never suspending.
 */
package unnamed;

public final class LongEmitCoroutine extends SuspendLambda implements Function2 {
   public final long value;
   public final ImageImportSession owner;

   public LongEmitCoroutine(ImageImportSession owner, long value, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      // Each start gets a new instance carrying the same owner and value with the given
      // completion.
      return new LongEmitCoroutine(this.owner, this.value, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once on a fresh instance and returns Unit; the scope argument is only
      // cast.
      LongEmitCoroutine coroutine = (LongEmitCoroutine)this.create((ScopeProvider)scope, (Continuation)completion);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object input) {
      // If resumed with a failure result, this rethrows it before anything is offered.
      ResultKt.throwOnFailure(input);
      this.owner.textDetector.offer(new Long(this.value));
      return Unit.INSTANCE;
   }
}
