// Stands in for kotlinx.coroutines.SupervisorKt.SupervisorJob() under the name the code uses.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class Jobs {
    public static CompletableJob supervisor() {
        return SupervisorKt.SupervisorJob((Job) null);
    }
}
