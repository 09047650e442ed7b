// Stands in for kotlinx.coroutines.JobKt / SupervisorKt (Job(), SupervisorJob()) and kotlinx.coroutines.Dispatchers
// under the name the code uses.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class DispatcherHolder {
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    public static CompletableJob newJob() {
        return JobKt.Job((Job) null);
    }

    public static CompletableJob supervisor() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    public static CompletableJob get() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    public static CompletableJob getDispatcher() {
        return SupervisorKt.SupervisorJob((Job) null);
    }
}
