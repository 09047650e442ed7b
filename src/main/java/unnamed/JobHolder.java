package unnamed;

import kotlinx.coroutines.Job;

/** Holds a running job so that it can be cancelled. */
public final class JobHolder {
    public Job job;

    public final void cancel() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
    }
}
