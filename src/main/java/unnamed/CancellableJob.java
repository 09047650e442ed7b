/*
 * Job node tying a child job to its parent: child cancellations go to the owning job's
 * childCancelled, and failures notify the parent.
 */
package unnamed;

public final class CancellableJob
    extends JobOwner implements CancellationLink {
  public final JobChild parent;

  public CancellableJob(JobChild job) {
    parent = job;
  }

  @Override
  public final boolean cancelChild(Throwable th) {
    // getJob() must be a kotlinx JobSupport, or this cast fails.
    return ((kotlinx.coroutines.JobSupport) getJob()).childCancelled(th);
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final void handleFailure(Throwable th) {
    parent.onParentCancelled(getJob());
  }
}
