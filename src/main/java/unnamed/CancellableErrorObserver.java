/*
 * Reacts to a failure by disposing the cancellation target given at construction, and always
 * reports itself as inactive.
 */
package unnamed;

public final class CancellableErrorObserver extends JobOwner {

   public final CancellationTarget target;

   public CancellableErrorObserver(CancellationTarget target) {
      this.target = target;
   }

   @Override
   public final boolean isActive() {
      return false;
   }

   @Override
   public final void handleFailure(Throwable cause) {
      this.target.dispose();
   }

}
