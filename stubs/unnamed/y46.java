// Stands in for kotlinx.coroutines.SupervisorKt (R8 name): a() = SupervisorJob().
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class y46 {
    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob((Job) null);
    }
}
