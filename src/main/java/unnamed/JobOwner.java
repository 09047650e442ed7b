package unnamed;

public abstract class JobOwner extends cp1 implements kk0, ga1 {
   public xd1 job;

   public final xd1 getJob() {
      xd1 job = this.job;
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
      this.getJob().b0(this);
   }

   public abstract boolean isActive();

   @Override
   public final h02 d() {
      return null;
   }

   public od1 getParent() {
      return this.getJob();
   }

   @Override
   public final String toString() {
      String simpleName = this.getClass().getSimpleName();
      return simpleName + '@' + fb0.a(this) + "[job@" + fb0.a(this.getJob()) + ']';
   }
}
