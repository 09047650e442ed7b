/*
 * Abstract handle tied to a coroutine Job, which must be assigned to job before getJob, getParent
 * or toString is called; disposing delegates through b() to the inherited remove().
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public abstract class JobOwner extends cp1 implements DisposableHandle, ga1 {
   public Job job;

   /**
    * An unassigned job is reported through tb1.g("job"), and the call ends in an exception instead
    * of returning null.
    */
   public final Job getJob() {
      Job job = this.job;
      if (job == null) {
         tb1.g("job");
         throw null;
      }

      return job;
   }

   @Override
   public final boolean a() {
      return true;
   }

   public abstract void handleFailure(Throwable t);

   @Override
   public final void b() {
      this.remove();
   }

   public abstract boolean isActive();

   public final void dispose() {
      b();
   }

   @Override
   public final h02 d() {
      return null;
   }

   public Job getParent() {
      return this.getJob();
   }

   @Override
   public final String toString() {
      String simpleName = this.getClass().getSimpleName();
      return simpleName + '@' + fb0.a(this) + "[job@" + fb0.a(this.getJob()) + ']';
   }
}
