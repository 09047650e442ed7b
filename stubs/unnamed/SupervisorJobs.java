// Stands in for kotlinx.coroutines.SupervisorKt.SupervisorJob() under the name the code uses.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class SupervisorJobs {
    public static CompletableJob create() {
        return SupervisorKt.SupervisorJob((Job) null);
    }
}
