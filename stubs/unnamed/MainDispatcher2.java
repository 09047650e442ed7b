// Stands in for kotlinx.coroutines.Dispatchers.Main (INSTANCE, dispatcher) and SupervisorKt.SupervisorJob() (get)
// under the name the code uses.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class MainDispatcher2 {
    public static final MainCoroutineDispatcher INSTANCE = Dispatchers.getMain();
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    public static CompletableJob get() {
        return SupervisorKt.SupervisorJob((Job) null);
    }
}
